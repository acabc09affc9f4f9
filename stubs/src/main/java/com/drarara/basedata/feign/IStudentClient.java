/*
 * Stand-in for the basedata service's student Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.dto.StudentDTO;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-basedata")
public interface IStudentClient {

	String API_PREFIX = "/client";

	@GetMapping(API_PREFIX + "/student-by-no")
	R<StudentDTO> getStudentByNo(@RequestParam("studentNo") String studentNo);

	@GetMapping(API_PREFIX + "/student-by-id")
	R<StudentDTO> getStudentById(@RequestParam("studentId") String studentId);
}
