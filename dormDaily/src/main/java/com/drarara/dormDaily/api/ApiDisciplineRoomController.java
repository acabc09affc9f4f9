/*
 * Exposes mobile REST endpoints for dormitory discipline-inspection records, and every endpoint
 * delegates to the injected discipline service. Detail lookup, save, update and removal work
 * directly on the DisciplineRoom entity. The paged record list uses the VO type together with a
 * page built from the request's paging parameters. The calendar, per-day and student-detail
 * endpoints return the R that the service builds, so their response shape is decided there. The
 * only state is the service reference supplied through the generated constructor.
 */
package com.drarara.dormDaily.api;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.dormDaily.entity.DisciplineRoom;
import com.drarara.dormDaily.service.IDisciplineRoomService;
import com.drarara.dormDaily.vo.DisciplineRoomVO;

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
 * 
 * @ClassName: ApiDisciplineRoomController
 * @Description: 纪律检查登记表控制类
 */
@RestController
@RequestMapping("/v1/api/dorm/daily/discipline")
@AllArgsConstructor
@Api(value = "移动端违纪接口", tags = "移动端违纪接口")
public class ApiDisciplineRoomController extends BladeController {

	/**
	 * Injected through the Lombok-generated all-args constructor; every endpoint in the class
	 * depends on it.
	 */
	private IDisciplineRoomService disciplineRoomService;

	/**
	 * 
	 * @Description: 纪律检查详情
	 * @param disciplineRoom
	 * @return DisciplineRoom    返回类型
	 * @methodName: detail
	 */
	@ApiLog("宿舍违纪详情")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "宿舍违纪详情", notes = "传入disciplineRoom")
	public R<DisciplineRoom> detail(DisciplineRoom disciplineRoom) {
		// The bound request object's fields serve as the match conditions for the query, so
		// callers need to send enough of them, such as the id, to identify a single record.
		DisciplineRoom detail = disciplineRoomService.getOne(Condition.getQueryWrapper(disciplineRoom));
		return R.data(detail);
	}

		
	@ApiLog("宿舍违纪登记")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "宿舍违纪登记", notes = "传入disciplineRoom")
	public R disciplineRoomRegister(@Valid @RequestBody DisciplineRoom disciplineRoom) { 	
		// @Valid runs bean validation before the service is reached, and R.status turns the
		// boolean returned by save into a success or failure response, without returning the
		// stored row.
		return R.status(disciplineRoomService.save(disciplineRoom));
	}

	@ApiLog("修改宿舍违纪登记")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改宿舍违纪登记", notes = "传入disciplineRoom")
	public R update(@Valid @RequestBody DisciplineRoom disciplineRoom) {
		// updateById locates the row by the id carried in the body, so a body without an id has no
		// row to update.
		return R.status(disciplineRoomService.updateById(disciplineRoom));
	}


	@ApiLog("删除宿舍违纪登记")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除宿舍违纪登记", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string; for example "3,7" becomes the list [3, 7] before the
		// batch delete.
		return R.status(disciplineRoomService.removeByIds(Func.toLongList(ids)));
	}
	
	@ApiLog("宿舍违纪记录")
	@GetMapping("/getRecord")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "宿舍违纪记录", notes = "传入disciplineRoom")
	public R<IPage<DisciplineRoomVO>> getRecord(DisciplineRoomVO disciplineRoom, Query query) {
		// Condition.getPage builds the page from the Query paging parameters, and the service
		// fills it; the VO's fields act as the filter.
		IPage<DisciplineRoomVO> pages = disciplineRoomService.selectDisciplineRoomPage(Condition.getPage(query), disciplineRoom);
		return R.data(pages);
	}
	
	@ApiLog("宿舍违纪日历")
	@GetMapping("/getStudentRoomDiscipline")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "宿舍违纪日历", notes = "传入month月份")
	public R getStudentRoomDiscipline(@ApiParam(value = "月份", example = "2020-01") String month) {
		// The month, in year-month form such as 2020-01, is passed through unchanged, and the
		// service produces the whole R response.
		return disciplineRoomService.selectDisciplineByStudent(month);
	}
	
	@ApiLog("当天的违纪情况")
	@GetMapping("/getStudentRoomDisciplineOneDay")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "当天的违纪情况", notes = "传入day日期")
	public R getStudentRoomDisciplineOneDay(@ApiParam(value = "日期", example = "2020-01-01") String day) {
		// The day string, in a form such as 2020-01-01, is handed to the service as is, with no
		// parsing here.
		return disciplineRoomService.selectDisciplineListByDay(day);
	}
	
	@ApiLog("宿舍违纪详情(学生)")
	@GetMapping("/getDisciplineRoomDetails")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "宿舍违纪详情(学生)", notes = "传入id")
	public R getDisciplineRoomDetails(@ApiParam("违纪id") String id) {
		// The id stays a string here; any conversion happens in the service.
		return disciplineRoomService.selectDisciplineRoomDetials(id);
	}

}
