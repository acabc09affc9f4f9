/*
 * MyBatis-Plus mapper for students on a team leave, adding a paged search and lookups by team
 * leave id.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.TeamLeaveStudent;
import com.drarara.dormDaily.vo.TeamLeaveStudentVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TeamLeaveStudentMapper extends BaseMapper<TeamLeaveStudent> {


    List<TeamLeaveStudentVO> selectTeamLeaveStudentPage(IPage page, @Param("query") TeamLeaveStudentVO teamLeaveStudent);

	/**
	 * The basedata Class entity is written fully qualified so that it does not shadow
	 * java.lang.Class in this file.
	 */
	List<com.drarara.basedata.entity.Class> selectClassByTeamLeaveId(Long teamLeaveId);

	List<TeamLeaveStudentVO> studentList(Long teamLeaveId);
}
