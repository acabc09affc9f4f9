/*
 * MyBatis-Plus mapper for inspection records. It adds paged searches by inspector and room text or
 * by teacher query, an unpaged per-student listing for a time, single-record lookups, and the
 * record dates for a set of rooms.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.Inspection;
import com.drarara.dormDaily.vo.InspectionVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface InspectionMapper extends BaseMapper<Inspection> {

	List<InspectionVO> selectInspectionPage(IPage page, @Param("query") InspectionVO inspection);

	List<InspectionVO> selectRoomCheckedRecord(IPage page, @Param("inspector") Long inspector, @Param("roomInfo") String roomInfo);

	List<InspectionVO> selectStudentCheckedRecord(@Param("studentId") Long studentId,
												  @Param("time") String time);

	List<InspectionVO> selectTeacherCheckedRecord(IPage page, @Param("query") InspectionVO query);

	InspectionVO getDetail(Long id);

	/**
	 * The room ids are bound under the name list, which is the name the SQL must use to iterate
	 * them.
	 */
	List<String> getRecordDate(@Param("list") List<Long> roomIds);

	/**
	 * Returns one Inspection, so if more than one row matches the room and check time, MyBatis
	 * throws.
	 */
	Inspection queryInspectionByCheckTime(Long roomId, String checkTime);
}
