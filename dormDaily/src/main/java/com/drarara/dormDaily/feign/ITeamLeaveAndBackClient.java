/*
 * Feign client that posts string-keyed map bodies to the service named by
 * CommonConstant.APPLICATION_DORM_DAILY_NAME, with one call for team leave and one for team
 * return, each returning a SpringBlade R wrapper.
 */
package com.drarara.dormDaily.feign;

import com.drarara.dormDaily.constant.CommonConstant;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(
	value = CommonConstant.APPLICATION_DORM_DAILY_NAME
)
public interface ITeamLeaveAndBackClient {

	/**
	 * Both endpoint paths are built on this prefix, so changing it moves both.
	 */
	String API_PREFIX = "/client";
	String FLOW_TEAM_LEAVE = API_PREFIX + "/flow-team-leave";
	String FLOW_TEAM_BACK = API_PREFIX + "/flow-team-back";

	@PostMapping(value = FLOW_TEAM_LEAVE)
	R flowTeamLeave(@RequestBody Map<String, String> dto);

	@PostMapping(value = FLOW_TEAM_BACK)
	R flowTeamBack(@RequestBody Map<String, String> dto);
}
