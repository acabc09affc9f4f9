/*
 * Stand-in for the basedata service's room Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.basedata.feign;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-basedata")
public interface IRoomsClient {

	String API_PREFIX = "/client";

	/** The id of the room of that name in the building of that name; fails when there is none. */
	@GetMapping(API_PREFIX + "/room-id-by-name")
	R<Long> getRoomIdByName(@RequestParam("buildingName") String buildingName, @RequestParam("roomName") String roomName);
}
