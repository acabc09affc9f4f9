/*
 * MyBatis-Plus mapper for bed inspection rows; BaseMapper supplies CRUD, and three queries are
 * added on top.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.InspectionBed;
import com.drarara.dormDaily.vo.InspectionBedVO;

import java.util.List;

public interface InspectionBedMapper extends BaseMapper<InspectionBed> {

	List<InspectionBedVO> selectInspectionBedPage(IPage page, InspectionBedVO inspectionBed);

	/**
	 * Both ids are primitive longs, so passing a null Long fails on unboxing before any query
	 * runs.
	 */
	InspectionBed selectByInspectionId(long inspectionId, long bedId);

	List<InspectionBedVO> queryByRoomId(Long roomId, Long inspectionId);
}
