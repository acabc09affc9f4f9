/*
 * Stand-in for the basedata service's teacher and student Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.basedata.feign;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-basedata")
public interface ITeacherStudentClient {

	String API_PREFIX = "/client";

	/** The user id of a teacher or student by worker or student number; fails when there is none. */
	@GetMapping(API_PREFIX + "/user-id-by-no")
	R<Long> getUserIdByNo(@RequestParam("userNo") String userNo);
}
