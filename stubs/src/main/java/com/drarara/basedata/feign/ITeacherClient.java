/*
 * Stand-in for the basedata service's teacher Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.entity.Teacher;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-basedata")
public interface ITeacherClient {

	String API_PREFIX = "/client";

	@GetMapping(API_PREFIX + "/teacher-by-id")
	R<Teacher> getTeacherById(@RequestParam("teacherId") String teacherId);
}
