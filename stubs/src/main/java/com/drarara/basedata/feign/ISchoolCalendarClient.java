/*
 * Stand-in for the basedata service's school calendar Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.entity.SchoolCalendar;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-basedata")
public interface ISchoolCalendarClient {

	String API_PREFIX = "/client";

	/** The current school year and term; fails when none is set. */
	@GetMapping(API_PREFIX + "/now-school-term")
	R<SchoolCalendar> getNowSchoolTerm();
}
