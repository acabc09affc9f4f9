/*
 * Declares the Feign client that other services use to read building-manager mappings from this
 * service; the test passes a manager's user id as studentId and gets that user's UserBuilding
 * rows.
 */
package com.drarara.dormDaily.feign;

import com.drarara.dormDaily.constant.CommonConstant;
import com.drarara.dormDaily.entity.UserBuilding;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 学生宿舍映射表 Feign接口类
 */
@FeignClient(value = CommonConstant.APPLICATION_DORM_DAILY_NAME)
public interface IUserBuildingClient {

	String API_PREFIX = "/client";
	/**
	 * The path is built from API_PREFIX, so it matches the /client/getUserBuilding route that the
	 * test calls.
	 */
	String GET_USER_BUILDING = API_PREFIX + "/getUserBuilding";

	@PostMapping(GET_USER_BUILDING)
	R<List<UserBuilding>> getUserBuilding(@RequestParam("studentId") Long studentId);
}
