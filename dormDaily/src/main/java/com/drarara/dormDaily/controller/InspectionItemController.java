/*
 * Provides the /inspectionitem REST endpoints for hygiene inspection items: detail, paging,
 * create, update, delete, switching an item's enabled state, and listing enabled items for rooms
 * and for beds. Each call delegates to the item service and returns R, and detail and list turn
 * entities into view objects with InspectionItemWrapper. The enable switch reads the stored item
 * first and writes it back with only the flag changed. The room and bed lists take no parameters
 * and return the service's entities directly.
 */
package com.drarara.dormDaily.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.dormDaily.entity.InspectionItem;
import com.drarara.dormDaily.service.IInspectionItemService;
import com.drarara.dormDaily.vo.InspectionItemVO;
import com.drarara.dormDaily.wrapper.InspectionItemWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 卫生检查项 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/inspectionitem")
@Api(value = "卫生检查项", tags = "接口")
public class InspectionItemController extends BladeController {

	/**
	 * Injected through the constructor that Lombok generates for all fields; every endpoint calls
	 * it.
	 */
	private IInspectionItemService inspectionItemService;

	/**
	 * 详情
	 */
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入inspectionItem")
	public R<InspectionItemVO> detail(InspectionItem inspectionItem) {
		// The query wrapper is built from whichever request fields were set, and MyBatis-Plus
		// getOne with this signature throws when several rows match.
		InspectionItem detail = inspectionItemService.getOne(Condition.getQueryWrapper(inspectionItem));
		return R.data(InspectionItemWrapper.build().entityVO(detail));
	}

	/**
	 * 分页 卫生检查项
	 */
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入inspectionItem")
	public R<IPage<InspectionItemVO>> list(InspectionItem inspectionItem, Query query) {
		// Filters come from the bound entity and paging from Query; the entity page is converted
		// to view objects afterwards.
		IPage<InspectionItem> pages = inspectionItemService.page(Condition.getPage(query), Condition.getQueryWrapper(inspectionItem));
		return R.data(InspectionItemWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页 卫生检查项
	 */
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入inspectionItem")
	public R<IPage<InspectionItemVO>> page(InspectionItemVO inspectionItem, Query query) {
		// The service runs its own query on the view-object filter, and the result is returned
		// without passing through the wrapper.
		IPage<InspectionItemVO> pages = inspectionItemService.selectInspectionItemPage(Condition.getPage(query), inspectionItem);
		return R.data(pages);
	}

	/**
	 * 新增 卫生检查项
	 */
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入inspectionItem")
	public R save(@Valid @RequestBody InspectionItem inspectionItem) {
		return R.status(inspectionItemService.save(inspectionItem));
	}

	/**
	 * 修改 卫生检查项
	 */
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入inspectionItem")
	public R update(@Valid @RequestBody InspectionItem inspectionItem) {
		// updateById needs the id in the body; when no row has that id nothing is updated and
		// R.status reports failure.
		return R.status(inspectionItemService.updateById(inspectionItem));
	}

	/**
	 * 新增或修改 卫生检查项
	 */
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入inspectionItem")
	public R submit(@Valid @RequestBody InspectionItem inspectionItem) {
		// MyBatis-Plus inserts when the id is absent and otherwise updates or inserts depending on
		// whether a row with that id exists.
		return R.status(inspectionItemService.saveOrUpdate(inspectionItem));
	}

	/**
	 * 删除 卫生检查项
	 */
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string, so "7,8" becomes the keys 7 and 8, which are removed in
		// one removeByIds call.
		return R.status(inspectionItemService.removeByIds(Func.toLongList(ids)));
	}

	/**
	 * 开启 停止
	 */
	@ApiLog("变更启用状态")
	@PostMapping("/changeEnable")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "变更启用状态", notes = "传入inspector")
	public R changeEnable(@Valid @RequestBody InspectionItemVO inspectionItem) {
		// Only the id and the enabled value are taken from the body. The stored row is loaded
		// first, so every other column is written back with its current value rather than with
		// whatever the request carried.
		InspectionItem entity = inspectionItemService.getById(inspectionItem.getId());

		// The view object supplies the new state through getItemEnabledValue, and that value
		// replaces the entity's itemEnabled.
		entity.setItemEnabled(inspectionItem.getItemEnabledValue());
		// R.status reports false when updateById changes no row.
		return R.status(inspectionItemService.updateById(entity));
	}

	/**
	 * 获取房间启用的类型列表
	 */
	@GetMapping("/roomItemList")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "获取房间启用的类型",notes = "获取房间启用的类型")
	public R<List<InspectionItem>> roomItemList() {
		// The service decides which items count as enabled for rooms; the list is returned as
		// entities, with no paging and no wrapper conversion.
		List<InspectionItem> list = inspectionItemService.roomItemList();
		return R.data(list);
	}
	/**
	 * 获取床位启用的类型列表
	 */
	@GetMapping("/bedItemList")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "获取床位启用的类型",notes = "获取床位启用的类型")
	public R<List<InspectionItem>> bedItemList() {
		// Same as the room list but for beds: the service selects the items, and they are returned
		// as entities without paging.
		List<InspectionItem> list = inspectionItemService.bedItemList();
		return R.data(list);
	}



}
