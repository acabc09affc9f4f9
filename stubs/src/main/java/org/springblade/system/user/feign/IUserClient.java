/*
 * Stand-in for the user service's Feign API (outside service); the stand-in server in stubs/
 * answers it.
 */
package org.springblade.system.user.feign;

import org.springblade.core.tool.api.R;
import org.springblade.system.user.entity.User;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "blade-user")
public interface IUserClient {

	String API_PREFIX = "/client";

	@GetMapping(API_PREFIX + "/user-info-by-id")
	R<User> userInfoById(@RequestParam("userId") Long userId);

	@PostMapping(API_PREFIX + "/grant")
	R grant(@RequestParam("userIds") String userIds, @RequestParam("roleIds") String roleIds);
}
