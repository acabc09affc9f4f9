/*
 * Service contract for inspectors. It offers a paged search, a list by department id, a check
 * situation summary, a room list by building with an Integer checked filter, all rooms for a DTO,
 * and a boolean inspection permission per user and room.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.dto.InspectRegisterDTO;
import com.drarara.dormDaily.entity.Inspector;
import com.drarara.dormDaily.vo.InspectorVO;

import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

public interface IInspectorService extends BasicService<Inspector> {

	IPage<InspectorVO> selectInspectorPage(IPage<InspectorVO> page, InspectorVO inspector);

	R getInspectorList(Long deptId);

	Map<String, Object> selectCheckRoomSituation();

	R selectRoomList(Long buildingId,Integer checked);

	List<Map<String, Object>> getAllRoomByInspector(InspectRegisterDTO dto);

	boolean checkCanInspect(Long userId, Long roomId);

}
