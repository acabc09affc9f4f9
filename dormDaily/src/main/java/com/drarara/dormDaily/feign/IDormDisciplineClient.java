/*
 * Declares a Feign client whose single method sends a GET request to the service named by
 * CommonConstant.APPLICATION_DORM_DAILY_NAME and returns its R response.
 */
package com.drarara.dormDaily.feign;

import com.drarara.dormDaily.constant.CommonConstant;
import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;

@FeignClient(value = CommonConstant.APPLICATION_DORM_DAILY_NAME)
public interface IDormDisciplineClient {

	String API_PREFIX = "/client";
	/**
	 * Resolves to "/client/discipline", the path that the discipline call uses.
	 */
	String DISCIPLINE = API_PREFIX + "/discipline";


	@GetMapping(DISCIPLINE)
	R discipline();

}
