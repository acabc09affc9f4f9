/*
 * Service contract for team leave and return applications. It offers a paged search, the two flow
 * methods that TeamLeaveAndBackClient forwards its application maps to, and back, which reports a
 * return as a boolean.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.TeamLeaveAndBack;
import com.drarara.dormDaily.vo.TeamLeaveAndBackVO;

import java.util.Map;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

public interface ITeamLeaveAndBackService extends BasicService<TeamLeaveAndBack> {

	IPage<TeamLeaveAndBackVO> selectTeamLeaveAndBackPage(IPage<TeamLeaveAndBackVO> page, TeamLeaveAndBackVO teamLeaveAndBack);

    R flowTeamLeave(Map<String, String> applyMap);

    R flowTeamBack(Map<String, String> applyMap);

	boolean back(TeamLeaveAndBack teamLeaveAndBack);
}
