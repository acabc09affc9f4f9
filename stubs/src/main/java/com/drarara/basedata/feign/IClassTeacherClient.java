/*
 * Stand-in for the basedata service's class teacher Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.entity.Class;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-basedata")
public interface IClassTeacherClient {

	String API_PREFIX = "/client";

	/** The classes a teacher leads. */
	@GetMapping(API_PREFIX + "/class-list-by-teacher-id")
	R<List<Class>> selectClassListByTeacherId(@RequestParam("teacherId") String teacherId);
}
