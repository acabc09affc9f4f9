/*
 * Stand-in for the dorm stay service's student bed Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.dormStay.feign;

import java.util.List;
import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-dorm-stay")
public interface IStudentbedClient {

	String API_PREFIX = "/client";

	/** Each bed of the room with the student who sleeps in it. */
	@GetMapping(API_PREFIX + "/dorm-info")
	R<List<Map<String, Object>>> getDormInfo(@RequestParam("roomId") Long roomId);
}
