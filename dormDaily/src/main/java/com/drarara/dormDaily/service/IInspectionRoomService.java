/*
 * Service contract for room inspection items: paged and single VO lookups, the item list of one
 * inspection, and a save for each item during registration, whose primitive long id makes a null
 * Long fail on unboxing.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.dto.InspectRegisterItemDTO;
import com.drarara.dormDaily.entity.InspectionRoom;
import com.drarara.dormDaily.vo.InspectionRoomVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 宿舍卫生检查明细 服务类
 */
public interface IInspectionRoomService extends BasicService<InspectionRoom> {

	IPage<InspectionRoomVO> selectInspectionRoomPage(IPage<InspectionRoomVO> page, InspectionRoomVO inspectionRoom);

	/**
	 * The VO serves as the filter, and a single matching row is expected.
	 */
	InspectionRoomVO selectIpectionRoom(InspectionRoomVO inspectionRoom);

	/**
	 * 一次检查的房间检查项明细
	 */
	List<InspectionRoomVO> selectByInspectionId(Long inspectionId);

	/**
	 * 保存或修改一次检查的一个检查项扣分
	 */
	void saveByItemDTO(InspectRegisterItemDTO itemDTO, long inspectionId);
}
