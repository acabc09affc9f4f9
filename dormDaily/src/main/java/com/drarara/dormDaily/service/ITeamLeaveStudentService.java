/*
 * Service contract for students on a team leave. It offers a paged search plus the classes and
 * students for one team leave id, matching the TeamLeaveStudentMapper queries of the same names.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.TeamLeaveStudent;
import com.drarara.dormDaily.vo.TeamLeaveStudentVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

public interface ITeamLeaveStudentService extends BasicService<TeamLeaveStudent> {
	IPage<TeamLeaveStudentVO> selectTeamLeaveStudentPage(IPage<TeamLeaveStudentVO> page, TeamLeaveStudentVO teamLeaveStudent);

	List<com.drarara.basedata.entity.Class> selectClassByTeamLeaveId(Long teamLeaveId);

	List<TeamLeaveStudentVO> studentList(Long teamLeaveId);
}
