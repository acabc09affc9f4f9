/*
 * Exposes HTTP endpoints under /teamleavestudent for the rows that link students to a collective
 * leave request. Each handler delegates to the injected service and wraps the outcome in R. Reads
 * return either entities converted to VOs by TeamLeaveStudentWrapper or VOs that the service
 * builds itself. Writes return R.status of the service's boolean result. The handlers share no
 * state other than the service.
 */
package com.drarara.dormDaily.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.dormDaily.entity.TeamLeaveStudent;
import com.drarara.dormDaily.service.ITeamLeaveStudentService;
import com.drarara.dormDaily.vo.TeamLeaveStudentVO;
import com.drarara.dormDaily.wrapper.TeamLeaveStudentWrapper;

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
 * 集体请销假学生关联表 控制器
 */
@RestController
@AllArgsConstructor
@RequestMapping("/teamleavestudent")
@Api(value = "集体请销假学生关联表", tags = "集体请销假学生关联表接口")
public class TeamLeaveStudentController extends BladeController {

	/**
	 * Set through the Lombok-generated constructor and used by every endpoint.
	 */
	private final ITeamLeaveStudentService teamLeaveStudentService;

	/**
	 * 详情
	 */
	@ApiLog("详情 集体请销假学生关联表")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入teamLeaveStudent")
	public R<TeamLeaveStudentVO> detail(TeamLeaveStudent teamLeaveStudent) {
		// Condition.getQueryWrapper turns the bound request fields into query conditions.
		// MyBatis-Plus getOne expects at most one match, so a filter matching several rows fails
		// instead of returning the first one.
		TeamLeaveStudent detail = teamLeaveStudentService.getOne(Condition.getQueryWrapper(teamLeaveStudent));
		// entityVO converts the entity into the VO that is returned to the client.
		return R.data(TeamLeaveStudentWrapper.build().entityVO(detail));
	}

	/**
	 * 分页
	 */
	@ApiLog("分页 集体请销假学生关联表")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入teamLeaveStudent")
	public R<IPage<TeamLeaveStudentVO>> list(TeamLeaveStudent teamLeaveStudent, Query query) {
		// Condition.getPage reads the paging parameters from Query, and the same field-based
		// filter as in detail is applied.
		IPage<TeamLeaveStudent> pages = teamLeaveStudentService.page(Condition.getPage(query), Condition.getQueryWrapper(teamLeaveStudent));
		// pageVO keeps the paging totals and replaces each record with its VO.
		return R.data(TeamLeaveStudentWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页
	 */
	@ApiLog("自定义分页 集体请销假学生关联表")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入teamLeaveStudent")
	public R<IPage<TeamLeaveStudentVO>> page(TeamLeaveStudentVO teamLeaveStudent, Query query) {
		// The service builds the VOs itself here, so no wrapper step follows.
		IPage<TeamLeaveStudentVO> pages = teamLeaveStudentService.selectTeamLeaveStudentPage(Condition.getPage(query), teamLeaveStudent);
		return R.data(pages);
	}

	/**
	 * 集体请销假学生关联表 不分页
	 */
	@ApiLog("集体请销假学生关联表 不分页")
	@GetMapping("/studentList")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "集体请销假学生关联表 不分页", notes = "传入teamLeaveId")
	public R<List<TeamLeaveStudentVO>> studentList(Long teamLeaveId) {
		// Returns every link row for the given collective leave id in one list, with no paging.
		List<TeamLeaveStudentVO> list = teamLeaveStudentService.studentList(teamLeaveId);
		return R.data(list);
	}

	/**
	 * 新增
	 */
	@ApiLog("新增 集体请销假学生关联表")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入teamLeaveStudent")
	public R save(@Valid @RequestBody TeamLeaveStudent teamLeaveStudent) {
		// R.status turns the service's boolean into a success or failure response.
		return R.status(teamLeaveStudentService.save(teamLeaveStudent));
	}

	/**
	 * 修改
	 */
	@ApiLog("修改 集体请销假学生关联表")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入teamLeaveStudent")
	public R update(@Valid @RequestBody TeamLeaveStudent teamLeaveStudent) {
		// updateById finds the row to change by the primary key in the request body.
		return R.status(teamLeaveStudentService.updateById(teamLeaveStudent));
	}

	/**
	 * 新增或修改
	 */
	@ApiLog("新增或修改 集体请销假学生关联表")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入teamLeaveStudent")
	public R submit(@Valid @RequestBody TeamLeaveStudent teamLeaveStudent) {
		// saveOrUpdate inserts or updates depending on whether the body's key identifies an
		// existing row.
		return R.status(teamLeaveStudentService.saveOrUpdate(teamLeaveStudent));
	}


	/**
	 * 删除
	 */
	@ApiLog("删除 集体请销假学生关联表")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "删除", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string; for example "3,8" becomes [3, 8] through
		// Func.toLongList. deleteLogic then marks those rows as deleted rather than erasing them.
		return R.status(teamLeaveStudentService.deleteLogic(Func.toLongList(ids)));
	}


}
