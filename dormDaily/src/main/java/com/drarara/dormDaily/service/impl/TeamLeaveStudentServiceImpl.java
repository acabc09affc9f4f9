/*
 * Serves the students linked to a group leave. The page query wraps its keyword in % wildcards for
 * a contains match, and the other two methods pass a teamLeaveId straight to the mapper.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.TeamLeaveStudent;
import com.drarara.dormDaily.mapper.TeamLeaveStudentMapper;
import com.drarara.dormDaily.service.ITeamLeaveStudentService;
import com.drarara.dormDaily.vo.TeamLeaveStudentVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 外出学生 服务实现类
 */
@Service
public class TeamLeaveStudentServiceImpl extends BasicServiceImpl<TeamLeaveStudentMapper, TeamLeaveStudent> implements ITeamLeaveStudentService {
	@Override
	public IPage<TeamLeaveStudentVO> selectTeamLeaveStudentPage(IPage<TeamLeaveStudentVO> page, TeamLeaveStudentVO teamLeaveStudent) {
		if(StrUtil.isNotBlank(teamLeaveStudent.getQueryKey())){
			teamLeaveStudent.setQueryKey("%"+teamLeaveStudent.getQueryKey()+"%");
		}
		return page.setRecords(baseMapper.selectTeamLeaveStudentPage(page, teamLeaveStudent));
	}
	/**
	 * Called by the leave service to build each leave's comma-joined class names.
	 */
	@Override
	public List<com.drarara.basedata.entity.Class> selectClassByTeamLeaveId(Long teamLeaveId) {
		return baseMapper.selectClassByTeamLeaveId(teamLeaveId);
	}

	/**
	 * Lists the student rows for one leave, by its teamLeaveId.
	 */
	@Override
	public List<TeamLeaveStudentVO> studentList(Long teamLeaveId) {
		return baseMapper.studentList(teamLeaveId);
	}
}
