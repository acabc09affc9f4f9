/*
 * Service contract for bed inspections, built on BasicService CRUD: a paged search, bed
 * registration from an InspectRegisterDTO, and bed lookups per inspection or per room.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.dto.InspectRegisterDTO;
import com.drarara.dormDaily.entity.InspectionBed;
import com.drarara.dormDaily.vo.InspectionBedVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

public interface IInspectionBedService extends BasicService<InspectionBed> {

    IPage<InspectionBedVO> selectInspectionBedPage(IPage<InspectionBedVO> page, InspectionBedVO inspectionBed);

    R bedRegister(InspectRegisterDTO dto);

    /**
	 * 获取床位检查详情
	 */
    List<InspectionBed> getBedInspectDetail(Long inspectionId);

    InspectionBed selectByInspectionId(long inspectionId, long bedId);

    /**
     * Takes the inspection id first, while the mapper's queryByRoomId takes the room id first.
     */
    List<InspectionBedVO> queryByRoomId(Long inspectionId, Long roomId);
}
