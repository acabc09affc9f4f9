/*
 * Exposes endpoints under /userbuilding for rows that pair a user with a building, which are the
 * building permissions. Reads go straight to the service. Every write first clears the
 * "basedata:buildingAdmin" cache so that later reads reload the mappings. saveUserBuilding
 * replaces a user's whole building set in one call: it deletes that user's rows and then inserts
 * one row per given building id.
 */
package com.drarara.dormDaily.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.dormDaily.entity.UserBuilding;
import com.drarara.dormDaily.service.IUserBuildingService;
import com.drarara.dormDaily.vo.UserBuildingVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.cache.utils.CacheUtil;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.utils.Func;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.transaction.annotation.Transactional;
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
@RequestMapping("/userbuilding")
@Api(value = "", tags = "接口")
public class UserBuildingController extends BladeController {

	/**
	 * Injected through the Lombok all-args constructor.
	 */
	private IUserBuildingService userBuildingService;

	/**
	 * 详情
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入userBuilding")
	public R<UserBuilding> detail(UserBuilding userBuilding) {
		// Filters on the populated fields of the bound entity and returns the entity itself, with
		// no VO conversion.
		UserBuilding detail = userBuildingService.getOne(Condition.getQueryWrapper(userBuilding));
		return R.data(detail);
	}

	/**
	 * 分页
	 */
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入userBuilding")
	public R<IPage<UserBuilding>> list(UserBuilding userBuilding, Query query) {
		IPage<UserBuilding> pages = userBuildingService.page(Condition.getPage(query), Condition.getQueryWrapper(userBuilding));
		return R.data(pages);
	}

	/**
	 * 自定义分页
	 */
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入userBuilding")
	public R<IPage<UserBuildingVO>> page(UserBuildingVO userBuilding, Query query) {
		// Uses the service's own query, which returns VOs directly.
		IPage<UserBuildingVO> pages = userBuildingService.selectUserBuildingPage(Condition.getPage(query), userBuilding);
		return R.data(pages);
	}

	/**
	 * 新增
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入userBuilding")
	public R save(@Valid @RequestBody UserBuilding userBuilding) {
		// The cache is cleared before the write, so it is emptied even when the insert fails.
		CacheUtil.clear("basedata:buildingAdmin");
		return R.status(userBuildingService.save(userBuilding));
	}

	/**
	 * 修改
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入userBuilding")
	public R update(@Valid @RequestBody UserBuilding userBuilding) {
		CacheUtil.clear("basedata:buildingAdmin");
		return R.status(userBuildingService.updateById(userBuilding));
	}

	/**
	 * 新增或修改
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入userBuilding")
	public R submit(@Valid @RequestBody UserBuilding userBuilding) {
		CacheUtil.clear("basedata:buildingAdmin");
		return R.status(userBuildingService.saveOrUpdate(userBuilding));
	}


	/**
	 * 删除
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		CacheUtil.clear("basedata:buildingAdmin");
		// The ids string is parsed the same way as elsewhere, so "4,6" becomes [4, 6] before
		// removeByIds runs.
		return R.status(userBuildingService.removeByIds(Func.toLongList(ids)));
	}

	/**
	 * 根据userId获取楼宇权限
	 */
	@GetMapping("/getBuildingIdsByUserId")
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "根据userId获取楼宇权限", notes = "传入userBuilding")
	public R getBuildingIdsByUserId(UserBuilding userBuilding) {
		// Despite the route name, this returns the full matching rows rather than only building
		// ids. Passing just userId lists every building row for that user.
		List<UserBuilding> list = userBuildingService.list(Condition.getQueryWrapper(userBuilding));
		return R.data(list);
	}

	/**
	 * 新增用户楼宇关系
	 */
	@PostMapping("/saveUserBuilding")
	@ApiOperationSupport(order = 10)
	@ApiOperation(value = "根据userId获取楼宇权限", notes = "传入userBuilding")
	@Transactional(rollbackFor = Exception.class)
	public R saveUserBuilding(Long userId,String buildingIds) {
		// The cache is cleared before the parameters are checked, so even the failure branch below
		// empties it.
		CacheUtil.clear("basedata:buildingAdmin");
		// Both parameters are required; if either is null, the failure message is returned.
		if(userId!=null&&buildingIds!=null){
			Map<String, Object> map = new HashMap<>();
			map.put("user_id",userId);
			// Every existing row for this user is deleted first, so the call replaces the set
			// rather than merging into it. A non-null but empty buildingIds still removes the
			// existing rows.
			userBuildingService.removeByMap(map);
			// Example: userId 7 with buildingIds "3,5" gives ids ["3", "5"]. After the delete, the
			// loop creates two new rows, (7, 3) and (7, 5).
			String[] ids=StringUtil.tokenizeToStringArray(buildingIds, ",");
			for(int i=0;i<ids.length;i++){
				UserBuilding userBuilding = new UserBuilding();
				// A non-numeric token throws NumberFormatException. Because @Transactional rolls
				// back on any Exception, the delete and any earlier inserts are then undone.
				userBuilding.setBuildingId(Long.parseLong(ids[i]));
				userBuilding.setUserId(userId);
				// Each new row is explicitly marked as not deleted.
				userBuilding.setIsDeleted(BladeConstant.DB_NOT_DELETED);
				userBuildingService.save(userBuilding);
			}
		}else{
			return R.fail("操作失败！请重试");
		}
		// Reached only after every insert has run; the individual save results are not checked.
		return R.status(true);
	}


}
