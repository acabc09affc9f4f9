/*
 * Exposes endpoints under /user for the dormitory module's own user records and keeps the platform
 * role assignments in step with them. Adding a new dorm user also grants the "buliding_manager"
 * role through IUserClient, and removing users first strips that role. Both role helpers read the
 * current role list from the client, edit the comma-separated string and write it back.
 * getBuildingUserNo returns the staff number of the logged-in account.
 */
package com.drarara.dormDaily.controller;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.dormDaily.entity.User;
import com.drarara.dormDaily.service.IUserService;
import com.drarara.dormDaily.vo.UserVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.apache.commons.lang.StringUtils;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.utils.Func;
import org.springblade.system.cache.SysCache;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/user")
@Api(value = "", tags = "接口")
public class UserController extends BladeController {

	private IUserService userService;

	/**
	 * Client for the platform user service, used here only to read and write a user's role ids.
	 */
	private IUserClient userClient;

	/**
	 * 详情
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入user")
	public R<User> detail(User user) {
		User detail = userService.getOne(Condition.getQueryWrapper(user));
		return R.data(detail);
	}

	/**
	 * 分页
	 */
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入user")
	public R<IPage<User>> list(User user, Query query) {
		IPage<User> pages = userService.page(Condition.getPage(query), Condition.getQueryWrapper(user));
		return R.data(pages);
	}

	/**
	 * 自定义分页
	 */
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入user")
	public R<IPage<UserVO>> page(UserVO user, Query query) {
		IPage<UserVO> pages = userService.selectUserPage(Condition.getPage(query), user);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入user")
	public R save(@Valid @RequestBody User user) {
		return R.status(userService.save(user));
	}

	/**
	 * 修改
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入user")
	public R update(@Valid @RequestBody User user) {
		return R.status(userService.updateById(user));
	}

	/**
	 * 新增或修改
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入user")
	public R submit(@Valid @RequestBody User user) {
		return R.status(userService.saveOrUpdate(user));
	}


	/**
	 * 删除
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// For example, "2,5" becomes [2, 5].
		List<Long> idList = Func.toLongList(ids);
		for (Long id : idList) {
			// Roles are revoked one user at a time before the rows are deleted. recoverRole's
			// result is ignored, so the response reflects only removeByIds.
			recoverRole(id);
		}

		return R.status(userService.removeByIds(idList));
	}

	/**
	 * 保存各种类型用户
	 */
	@PostMapping("/saveDormUser")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "新增", notes = "传入userList")
	public R saveDormUser(@RequestParam("list[]") List<String> list) {
		// A null or empty list does nothing and still reports success.
		if (list != null && list.size() > 0) {
			list.forEach(str -> {
				// Each element is a JSON object string, and only id, userName, userNumber and
				// userType are read from it.
				JSONObject json = JSON.parseObject(str);
				User user = new User();
				user.setId(json.getLong("id"));
				user.setUserName(json.getString("userName"));
				user.setUserNumber(json.getString("userNumber"));
				user.setUserType(json.getString("userType"));
				user.setIsDeleted(BladeConstant.DB_NOT_DELETED);
				// The lookup by the JSON id decides between inserting a new user and taking the
				// existing-record branch.
				User detail = userService.selectUserById(user.getId());
				if (detail == null) {
					userService.save(user);
					// The role grant runs only for newly inserted users.
					grantRole(user.getId());
				} else {
					// For an existing user, only changeIsDeleted is called with its id; the name,
					// number and type from the request are not written.
					userService.changeIsDeleted(detail.getId());
				}
			});
		}
		// Always reports success; the outcome of each save and grant is not passed back.
		return R.status(true);
	}

	/**
	 * 保存各种类型用户
	 */
	@PostMapping("/saveDormUserOne")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "新增", notes = "传入user")
	public R saveDormUserOne(@Valid @RequestBody User us) {
		// Without a userNumber nothing is saved, yet success is still returned.
		if (us != null && us.getUserNumber() != null) {
			us.setIsDeleted(BladeConstant.DB_NOT_DELETED);
			User detail = userService.selectUserById(us.getId());
			if (detail == null) {
				userService.save(us);
				grantRole(us.getId());
			} else {
				userService.changeIsDeleted(detail.getId());
			}
		}
		return R.status(true);
	}

	private boolean grantRole(Long userId) {
		// The alias is resolved to a role id through SysCache. A missing role becomes "", so the
		// string operations below never see null.
		String managerRoleId = SysCache.getRoleIdByAlias("buliding_manager");
		managerRoleId = managerRoleId != null ? managerRoleId : "";
		String roleIds = "";
		// If fetching the platform user fails, roleIds stays "" and the grant below sends only the
		// manager role id.
		R<org.springblade.system.user.entity.User> res = userClient.userInfoById(userId);
		if (res.isSuccess()) {
			org.springblade.system.user.entity.User user = res.getData();
			roleIds = user.getRoleId();
		}
		if (StringUtils.isNotBlank(roleIds)) {
			// The manager id is appended only when it is not found in the string. For example,
			// roles "1,2" with manager "9" become "1,2,9", while "1,9" is sent unchanged.
			if (roleIds.indexOf(managerRoleId) == -1) {
				roleIds = roleIds + "," + managerRoleId;
			}
		} else {
			// A user with no roles gets just the manager role.
			roleIds = managerRoleId;
		}
		// The grant sends the full combined list; callers ignore the boolean result.
		return userClient.grant(String.valueOf(userId), roleIds).isSuccess();
	}

	private boolean recoverRole(Long userId) {
		String managerRoleId = SysCache.getRoleIdByAlias("buliding_manager");
		managerRoleId = managerRoleId != null ? managerRoleId : "";
		String roleIds = "";
		R<org.springblade.system.user.entity.User> res = userClient.userInfoById(userId);
		if (res.isSuccess()) {
			org.springblade.system.user.entity.User user = res.getData();
			roleIds = user.getRoleId();
		}
		if (StringUtils.isNotBlank(roleIds)) {
			// Example with manager "9": "1,9,2" becomes "1,,2", and the ",," collapse gives "1,2".
			// Likewise "9,1" becomes ",1", and the prefix strip gives "1".
			roleIds = roleIds.replace(managerRoleId, "");
			roleIds = roleIds.replace(",,", ",");
			roleIds = StrUtil.removePrefix(roleIds, ",");
			roleIds = StrUtil.removeSuffix(roleIds, ",");
		}
		// This is sent even when roleIds is blank, in which case the grant carries an empty
		// string.
		return userClient.grant(String.valueOf(userId), roleIds).isSuccess();
	}


	/**
	 * 获取当前账号的职工号
	 */
	@GetMapping("/getBuildingUserNo")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "getBuildingUserNo", notes = "")
	public R getBuildingUserNo() {
		// The id is the authenticated user of the current request, taken from SecureUtil.
		UserVO vo = userService.getBuildingUserNo(SecureUtil.getUserId());
		if (vo == null) {
			// When there is no matching record, the result is an empty string rather than a
			// failure.
			return R.data("");
		}
		return R.data(vo.getUserNumber());
	}

}
