/*
 * Stand-in for the system service's Feign API (outside service); the stand-in server in stubs/
 * answers it.
 */
package org.springblade.system.feign;

import org.springblade.core.tool.api.R;
import org.springblade.system.entity.Dept;
import org.springblade.system.entity.DictBiz;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

@FeignClient(value = "blade-system")
public interface ISysClient {

	String API_PREFIX = "/client";

	@GetMapping(API_PREFIX + "/dept-list")
	R<List<Dept>> getDeptList(@RequestParam("deptCategory") String deptCategory);

	@GetMapping(API_PREFIX + "/dept-names")
	R<List<String>> getDeptNames(@RequestParam("deptIds") String deptIds);

	@GetMapping(API_PREFIX + "/dept-child")
	R<List<Dept>> getDeptChild(@RequestParam("deptId") Long deptId);

	@GetMapping(API_PREFIX + "/role-id-by-alias")
	R<String> getRoleIdByAlias(@RequestParam("roleAlias") String roleAlias);

	@GetMapping(API_PREFIX + "/param-value")
	R<String> getParamValue(@RequestParam("paramKey") String paramKey);

	@GetMapping(API_PREFIX + "/dict-biz-list")
	R<List<DictBiz>> getDictBizList(@RequestParam("code") String code);
}
