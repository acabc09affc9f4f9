/*
 * Exposes REST endpoints under /inspectionbed to read, page, create, update and delete bed hygiene
 * inspection records. Every endpoint delegates to the injected service and wraps the outcome in R:
 * reads return data through R.data, and writes return the service's boolean through R.status.
 * Detail and list turn entities into view objects with InspectionBedWrapper. Page instead takes a
 * view object as its filter and returns the service's own view-object page unchanged.
 */
package com.drarara.dormDaily.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.dormDaily.entity.InspectionBed;
import com.drarara.dormDaily.service.IInspectionBedService;
import com.drarara.dormDaily.vo.InspectionBedVO;
import com.drarara.dormDaily.wrapper.InspectionBedWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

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
 * 床位卫生检查 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/inspectionbed")
@Api(value = "床位卫生检查", tags = "床位卫生检查")
public class InspectionBedController extends BladeController {

	/**
	 * Injected through the constructor that Lombok generates for all fields; it is the only
	 * dependency, and every endpoint calls it.
	 */
	private IInspectionBedService inspectionBedService;

	/**
	 * 详情
	 */
	@ApiLog("床位卫生检查详情")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "床位卫生检查详情", notes = "传入inspectionBed")
	public R<InspectionBedVO> detail(InspectionBed inspectionBed) {
		// Request parameters bind to an InspectionBed, and the query wrapper is built from the
		// fields that were set, so any combination of fields can select the record; MyBatis-Plus
		// getOne with this signature throws when more than one row matches.
		InspectionBed detail = inspectionBedService.getOne(Condition.getQueryWrapper(inspectionBed));
		return R.data(InspectionBedWrapper.build().entityVO(detail));
	}

	/**
	 * 分页 床位卫生检查
	 */
	@ApiLog("床位卫生检查分页")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "床位卫生检查分页", notes = "传入inspectionBed")
	public R<IPage<InspectionBedVO>> list(InspectionBed inspectionBed, Query query) {
		// Paging values come from Query and filters from the bound entity; the entity page is
		// mapped to view objects only afterwards.
		IPage<InspectionBed> pages = inspectionBedService.page(Condition.getPage(query), Condition.getQueryWrapper(inspectionBed));
		return R.data(InspectionBedWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页 床位卫生检查
	 */
	@ApiLog("床位卫生检查分页")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "床位卫生检查分页", notes = "传入inspectionBed")
	public R<IPage<InspectionBedVO>> page(InspectionBedVO inspectionBed, Query query) {
		// Unlike list, filtering is left to the service's custom query, and its view objects are
		// returned without passing through the wrapper.
		IPage<InspectionBedVO> pages = inspectionBedService.selectInspectionBedPage(Condition.getPage(query), inspectionBed);
		return R.data(pages);
	}

	/**
	 * 新增 床位卫生检查
	 */
	@ApiLog("新增床位卫生检查")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增床位卫生检查", notes = "传入inspectionBed")
	public R save(@Valid @RequestBody InspectionBed inspectionBed) {
		return R.status(inspectionBedService.save(inspectionBed));
	}

	/**
	 * 修改 床位卫生检查
	 */
	@ApiLog("修改床位卫生检查")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改床位卫生检查", notes = "传入inspectionBed")
	public R update(@Valid @RequestBody InspectionBed inspectionBed) {
		// updateById needs the id in the body; when no row has that id nothing is updated and
		// R.status reports failure.
		return R.status(inspectionBedService.updateById(inspectionBed));
	}

	/**
	 * 新增或修改 床位卫生检查
	 */
	@ApiLog("新增或修改床位卫生检查")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改床位卫生检查", notes = "传入inspectionBed")
	public R submit(@Valid @RequestBody InspectionBed inspectionBed) {
		// MyBatis-Plus inserts when the id is absent and otherwise updates or inserts depending on
		// whether a row with that id exists.
		return R.status(inspectionBedService.saveOrUpdate(inspectionBed));
	}

	/**
	 * 删除 床位卫生检查
	 */
	@ApiLog("逻辑删除床位卫生检查")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除床位卫生检查", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string, so "1,2,3" becomes the keys 1, 2 and 3, which are
		// passed to removeByIds in a single call.
		return R.status(inspectionBedService.removeByIds(Func.toLongList(ids)));
	}


}
