/*
 * Stand-in for the basedata service's floor Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.basedata.feign;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-basedata")
public interface IFloorClient {

	String API_PREFIX = "/client";

	/** The full name of a floor. */
	@GetMapping(API_PREFIX + "/floor-name")
	R<String> floorName(@RequestParam("floorId") Long floorId);
}
