/*
 * Turns TeamLeaveStudent links into TeamLeaveStudentVO by copying properties; the name and number
 * fields that only the VO has stay unset here.
 */
package com.drarara.dormDaily.wrapper;

import com.drarara.dormDaily.entity.TeamLeaveStudent;
import com.drarara.dormDaily.vo.TeamLeaveStudentVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 集体请销假学生 包装类，返回视图层所需的字段
 */
public class TeamLeaveStudentWrapper extends BaseEntityWrapper<TeamLeaveStudent, TeamLeaveStudentVO> {

	public static TeamLeaveStudentWrapper build() {
		return new TeamLeaveStudentWrapper();
	}

	@Override
	public TeamLeaveStudentVO entityVO(TeamLeaveStudent entity) {
		return BeanUtil.copy(entity, TeamLeaveStudentVO.class);
	}
}
