/*
 * Manages dorm discipline records under /disciplineroom on top of the MyBatis-Plus service
 * methods, and adds a per-student query. Detail and list build their query from the bound entity's
 * fields. Submit copies selected fields into a fresh entity, and a record without an id gets the
 * current school year and term from the calendar client. Remove takes comma-separated ids.
 */
package com.drarara.dormDaily.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.entity.SchoolCalendar;
import com.drarara.basedata.feign.ISchoolCalendarClient;
import com.drarara.dormDaily.entity.DisciplineRoom;
import com.drarara.dormDaily.service.IDisciplineRoomService;
import com.drarara.dormDaily.vo.DisciplineRoomVO;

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
import org.springblade.core.tool.api.ResultCode;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 *  宿舍违纪控制器
 */
@RestController
@AllArgsConstructor
@RequestMapping("/disciplineroom")
@Api(value = "宿舍违纪表", tags = "宿舍违纪表接口")
public class DisciplineRoomController extends BladeController {

	/**
	 * Both collaborators are set by the Lombok-generated constructor.
	 */
	private IDisciplineRoomService disciplineRoomService;

    private ISchoolCalendarClient iSchoolCalendarClient;

	/**
	* 详情
	*/
	@GetMapping("/detail")
    @ApiOperationSupport(order = 1)
	@ApiOperation(value = "详情", notes = "传入disciplineRoom")
	public R<DisciplineRoom> detail(DisciplineRoom disciplineRoom) {
		// With a wrapper, MyBatis-Plus getOne throws when more than one row matches, so the filter
		// must identify a single record.
		DisciplineRoom detail = disciplineRoomService.getOne(Condition.getQueryWrapper(disciplineRoom));
		return R.data(detail);
	}

	/**
	* 分页
	*/
	@GetMapping("/list")
    @ApiOperationSupport(order = 2)
	@ApiOperation(value = "分页", notes = "传入disciplineRoom")
	public R<IPage<DisciplineRoom>> list(DisciplineRoom disciplineRoom, Query query) {
		// Same entity-based filter as detail, limited to the page built from Query.
		IPage<DisciplineRoom> pages = disciplineRoomService.page(Condition.getPage(query), Condition.getQueryWrapper(disciplineRoom));
		return R.data(pages);
	}


	/**
	* 自定义分页 
	*/
	@GetMapping("/page")
    @ApiOperationSupport(order = 3)
	@ApiOperation(value = "分页", notes = "传入disciplineRoom")
	public R<IPage<DisciplineRoomVO>> page(DisciplineRoomVO disciplineRoom, Query query) {
		// Uses the service's own paged query, which takes the VO rather than an entity-derived
		// wrapper.
		IPage<DisciplineRoomVO> pages = disciplineRoomService.selectDisciplineRoomPage(Condition.getPage(query), disciplineRoom);
		return R.data(pages);
	}

	/**
	* 新增 
	*/
	@PostMapping("/save")
    @ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增", notes = "传入disciplineRoom")
	public R save(@Valid @RequestBody DisciplineRoom disciplineRoom) {
		// R.status turns the boolean from save into a success or failure result.
		return R.status(disciplineRoomService.save(disciplineRoom));
	}

	/**
	* 修改 
	*/
	@PostMapping("/update")
    @ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改", notes = "传入disciplineRoom")
	public R update(@Valid @RequestBody DisciplineRoom disciplineRoom) {
		// updateById needs the entity's id to find the row to change.
		return R.status(disciplineRoomService.updateById(disciplineRoom));
	}

	/**
	* 新增或修改 
	*/
	@PostMapping("/submit")
    @ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改", notes = "传入disciplineRoom")
	public R submit(@Valid @RequestBody DisciplineRoomVO disciplineRoom) {
        // Only the fields copied below reach the database; any other value in the VO is ignored.
        DisciplineRoom room = new DisciplineRoom();
        if (disciplineRoom.getId() != null) {
            room.setId(disciplineRoom.getId());
        } else {
            // School year and term are filled in only when a new record is created, not when an
            // existing one is edited.
            R<SchoolCalendar> r = iSchoolCalendarClient.getNowSchoolTerm();
            // A code other than success means no current term is configured, and the record is
            // rejected rather than saved without a term.
            if (r.getCode() != ResultCode.SUCCESS.getCode()) {
                return R.fail("未设置当前学年学期");
            }
            room.setSchoolYear(r.getData().getSchoolYear());
            room.setSchoolSemester(r.getData().getSchoolTerm());
        }
        room.setRoomId(disciplineRoom.getRoomId());
        room.setDisciplinePhoto(disciplineRoom.getDisciplinePhoto());
        room.setDisciplineRemark(disciplineRoom.getDisciplineRemark());
        room.setDisciplineTime(disciplineRoom.getDisciplineTime());
        room.setItemId(disciplineRoom.getItemId());
		// MyBatis-Plus saveOrUpdate inserts when room has no id, and otherwise updates the row
		// with that id, inserting if no such row exists.
		return R.status(disciplineRoomService.saveOrUpdate(room));
	}

	/**
	* 删除
	*/
	@ApiLog("删除宿舍违纪")
	@PostMapping("/remove")
    @ApiOperationSupport(order = 8)
	@ApiOperation(value = "删除宿舍违纪", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// Func.toLongList splits the comma-separated string, so "3,7" becomes [3, 7], and both
		// rows are removed.
		return R.status(disciplineRoomService.removeByIds(Func.toLongList(ids)));
	}

	/**
	* 学生数字档案住宿信息
	*/
	@ApiLog("学生数字档案住宿信息")
	@GetMapping("/disciplineDetail")
    @ApiOperationSupport(order = 9)
	@ApiOperation(value = "学生数字档案住宿信息", notes = "")
	public R<List<DisciplineRoomVO>> disciplineDetail(Long studentId) {
		// Rejects the call before the service runs if no student id was given.
		if (studentId == null) {
			return R.fail("请传入学生主键");
		}
		return R.data(disciplineRoomService.disciplineDetail(studentId));
	}

}
