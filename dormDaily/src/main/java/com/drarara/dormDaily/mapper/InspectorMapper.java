/*
 * MyBatis-Plus mapper for inspectors. It adds paged and per-id listings, a one-row summary of an
 * inspector's room checks for a time, and the buildings and rooms tied to an inspector, with an
 * optional checked filter.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.Inspector;
import com.drarara.dormDaily.vo.InspectorVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

public interface InspectorMapper extends BaseMapper<Inspector> {

	List<InspectorVO> selectInspectorPage(IPage page, @Param("query") InspectorVO inspector);

	List<InspectorVO> getInspectorList(@Param("query") Long id);

	Map<String, Object> selectCheckRoomSituation(@Param("inspector") Long inspector,
												 @Param("time") String time);

	List<Map<String, Object>> selectBuildingList(@Param("inspector") Long inspector);

	List<Map<String, Object>> selectRoomList(@Param("inspector") Long inspector,
											 @Param("buildingId") Long buildingId,
											 @Param("time") String time,
											 @Param("checked") Integer checked);

	List<Map<String, Object>> selectAllRoomByInspector(Long inspector, Integer checked, String time);


	/**
	 * Returns a row count rather than a boolean.
	 */
	int checkCanInspect(@Param("userId") Long userId, @Param("roomId") Long roomId);
}
