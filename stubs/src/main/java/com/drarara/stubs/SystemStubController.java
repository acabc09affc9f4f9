/*
 * Stand-in for the system and user services and for sign-in: answers ISysClient and IUserClient
 * from blade_dept, blade_role, blade_param, blade_dict_biz and blade_user, and issues tokens.
 */
package com.drarara.stubs;

import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.entity.Dept;
import org.springblade.system.entity.DictBiz;
import org.springblade.system.feign.ISysClient;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.util.Collections;
import java.util.List;
import java.util.Map;

@RestController
public class SystemStubController implements ISysClient, IUserClient {

	private final NamedParameterJdbcTemplate jdbc;
	private final String signKey;

	public SystemStubController(NamedParameterJdbcTemplate jdbc, @Value("${blade.token.sign-key}") String signKey) {
		this.jdbc = jdbc;
		this.signKey = signKey;
	}

	/**
	 * Sign-in stand-in: a token for the given user, as the service reads it from Blade-Auth.
	 */
	@GetMapping("/stub/token")
	public R<String> token(@RequestParam Long userId, @RequestParam String roleName,
						   @RequestParam(defaultValue = "000000") String tenantId,
						   @RequestParam(defaultValue = "") String account, @RequestParam(defaultValue = "") String userName) {
		// Issues a signed token for whatever user id and role are passed in. It does no password
		// check and no user lookup, unlike a real sign-in, which checks credentials first. The
		// token expires 24 hours after it is issued.
		return R.data(StubTokens.create(signKey, userId, roleName, tenantId, account, userName));
	}

	@Override
	public R<List<Dept>> getDeptList(String deptCategory) {
		return R.data(jdbc.query("select id, parent_id, dept_name, dept_category from blade_dept where dept_category = :c and is_deleted = 0 order by id",
			Map.of("c", deptCategory), BeanPropertyRowMapper.newInstance(Dept.class)));
	}

	@Override
	public R<List<String>> getDeptNames(String deptIds) {
		List<Long> ids = Func.toLongList(deptIds);
		if (ids.isEmpty()) {
			return R.data(Collections.emptyList());
		}
		return R.data(jdbc.queryForList("select dept_name from blade_dept where id in (:ids) order by id", Map.of("ids", ids), String.class));
	}

	@Override
	public R<List<Dept>> getDeptChild(Long deptId) {
		return R.data(jdbc.query("with recursive c as (select id, parent_id, dept_name, dept_category from blade_dept where parent_id = :id and is_deleted = 0"
				+ " union all select d.id, d.parent_id, d.dept_name, d.dept_category from blade_dept d join c on d.parent_id = c.id where d.is_deleted = 0)"
				+ " select * from c", Map.of("id", deptId), BeanPropertyRowMapper.newInstance(Dept.class)));
	}

	@Override
	public R<String> getRoleIdByAlias(String roleAlias) {
		return R.data(first(jdbc.queryForList("select cast(id as char) from blade_role where role_alias = :a and is_deleted = 0",
			Map.of("a", roleAlias), String.class)));
	}

	@Override
	public R<String> getParamValue(String paramKey) {
		return R.data(first(jdbc.queryForList("select param_value from blade_param where param_key = :k and is_deleted = 0",
			Map.of("k", paramKey), String.class)));
	}

	@Override
	public R<List<DictBiz>> getDictBizList(String code) {
		return R.data(jdbc.query("select code, dict_key, dict_value, remark from blade_dict_biz where code = :c and is_deleted = 0 order by sort",
			Map.of("c", code), BeanPropertyRowMapper.newInstance(DictBiz.class)));
	}

	@Override
	public R<User> userInfoById(Long userId) {
		User user = first(jdbc.query("select id, real_name, role_id from blade_user where id = :id and is_deleted = 0",
			Map.of("id", userId), BeanPropertyRowMapper.newInstance(User.class)));
		return user == null ? R.fail("未获取到用户") : R.data(user);
	}

	@Override
	public R grant(String userIds, String roleIds) {
		return R.status(jdbc.update("update blade_user set role_id = :r where id in (:ids)",
			Map.of("r", roleIds, "ids", Func.toLongList(userIds))) > 0);
	}

	static <T> T first(List<T> list) {
		return list.isEmpty() ? null : list.get(0);
	}
}
