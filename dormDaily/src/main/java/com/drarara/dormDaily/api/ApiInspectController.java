/*
 * Serves the mobile hygiene-inspection API as a set of thin delegates: each handler passes its
 * bound request values to one of the four injected collaborators and returns what comes back.
 * Colleges come from the system client, inspectors from a chosen department, and check items from
 * the item service. Registration, detail, record and room-status queries go through the inspection
 * service. Only two handlers, the check-room situation and the room detail, wrap a plain service
 * value in R.data. The rest return the service's R unchanged, so that service decides the success
 * code and message.
 */
package com.drarara.dormDaily.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.dormDaily.dto.InspectRegisterDTO;
import com.drarara.dormDaily.service.IInspectionItemService;
import com.drarara.dormDaily.service.IInspectionService;
import com.drarara.dormDaily.service.IInspectorService;
import com.drarara.dormDaily.vo.InspectionVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.validation.Valid;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.tool.api.R;
import org.springblade.system.feign.ISysClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * app卫生检查移动端接口
 */
@Slf4j
@AllArgsConstructor
@RestController
@RequestMapping("/v1/api/dorm/daily/inspect")
@Api(value = "卫生检查移动端接口", tags = "app 卫生检查移动端接口")
public class ApiInspectController extends BladeController {

    /**
     * Set once through the constructor Lombok generates; the controller keeps no other state
     * between requests.
     */
    private ISysClient sysClient;
    private IInspectorService inspectorService;
    private IInspectionItemService inspectionItemService;
    private IInspectionService inspectionService;

    /**
     * The system client's R is returned unchanged, so the caller sees that client's code and data
     * shape.
     */
    @ApiLog("获取检查院系列表")
    @GetMapping("/getCollegeList")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "获取检查院系列表", notes = "")
    public R getCollegeList() {
        //部门类别 1-院系
        return sysClient.getDeptList("1");
    }

    @ApiLog("获取指定院系可用检查人列表")
    @GetMapping("/getInspectorList")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value = "获取指定院系可用检查人列表", notes = "")
    public R getInspectorList(Long deptId) {
        // deptId is bound from a query parameter with no null check here, so an omitted parameter
        // reaches the service as null.
        return inspectorService.getInspectorList(deptId);
    }

    @ApiLog("获取卫生检查项")
    @GetMapping("/getInspectionItem")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value = "获取卫生检查项", notes = "")
    public R getInspectionItem() {
        return inspectionItemService.getInspectionItem();
    }

    @ApiLog("卫生检查登记")
    @PostMapping("/inspectRegister")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "卫生检查登记", notes = "")
    public R inspectRegister(@Valid @RequestBody InspectRegisterDTO inspectRegisterDTO) {
        // @Valid makes bean-validation failures reject the request before inspectRegister is
        // called.
        return inspectionService.inspectRegister(inspectRegisterDTO);
    }

    @ApiLog("获取宿舍卫生检查统计情况")
    @GetMapping("/getCheckRoomSituation")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "宿舍卫生检查统计情况", notes = "")
    public R getCheckRoomSituation() {
        // selectCheckRoomSituation returns a bare value rather than an R, so it is wrapped as
        // success data here.
        return R.data(inspectorService.selectCheckRoomSituation());
    }

    @ApiLog("获取宿舍卫生检查列表")
    @GetMapping("/selectRoomList")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "获取宿舍卫生检查列表", notes = "")
    public R selectRoomList(Long buildingId, Integer checked) {
        // checked is an Integer rather than an int, so an omitted parameter arrives as null
        // instead of failing to bind.
        return inspectorService.selectRoomList(buildingId, checked);
    }

    @ApiLog("获取卫生检查详情")
    @GetMapping("/inspectRegisterDetail")
    @ApiOperationSupport(order = 7)
    @ApiOperation(value = "获取卫生检查详情", notes = "")
    public R inspectRegisterDetail(InspectRegisterDTO inspectRegisterDTO) {
        // On this GET the DTO is filled from query parameters, not a JSON body, and it is not
        // validated.
        return inspectionService.inspectRegisterDetail(inspectRegisterDTO);
    }

    @ApiLog("获取宿舍公共卫生检查详情")
    @GetMapping("/inspectRoomDetail")
    @ApiOperationSupport(order = 8)
    @ApiOperation(value = "获取宿舍公共卫生检查详情", notes = "")
    public R inspectRoomDetail(InspectRegisterDTO inspectRegisterDTO) {
        // inspectRoomDetail returns a bare value, so it is wrapped here, unlike the bed-detail
        // handler below.
        return R.data(inspectionService.inspectRoomDetail(inspectRegisterDTO));
    }

    @ApiLog("获取床位卫生检查详情")
    @GetMapping("/inspectBedDetail")
    @ApiOperationSupport(order = 9)
    @ApiOperation(value = "获取床位卫生检查详情", notes = "")
    public R inspectBedDetail(InspectRegisterDTO inspectRegisterDTO) {
        return inspectionService.inspectBedDetail(inspectRegisterDTO);
    }


    @ApiLog("卫生检查记录")
    @GetMapping("/selectRoomCheckedRecord")
    @ApiOperationSupport(order = 10)
    @ApiOperation(value = "卫生检查记录", notes = "")
    public R selectRoomCheckedRecord(Query query,String roomInfo) {
        // Condition.getPage turns the paging fields of Query into a MyBatis-Plus page; roomInfo is
        // passed through untouched.
        return inspectionService.selectRoomCheckedRecord(Condition.getPage(query),roomInfo);
    }

    @ApiLog("卫生检查结果（学生）")
    @GetMapping("/selectStudentCheckedRecord")
    @ApiOperationSupport(order = 11)
    @ApiOperation(value = "卫生检查结果（学生）", notes = "")
    public R selectStudentCheckedRecord(String time) {
        // time is forwarded as a raw string, so its format is checked, if at all, in the service.
        return inspectionService.selectStudentCheckedRecord(time);
    }

    @ApiLog("卫生检查结果（辅导员）")
    @GetMapping("/selectTeacherCheckedRecord")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "卫生检查结果（辅导员）", notes = "")
    public R selectTeacherCheckedRecord(Query query, InspectionVO inspectionVO) {
        // The VO's fields, bound from query parameters, serve as the filter for the paged records.
        return inspectionService.selectTeacherCheckedRecord(Condition.getPage(query),inspectionVO);
    }

    @ApiLog("卫生检查登记(包含上一间下一间)")
    @GetMapping("/getInspectionDetailsByRoomId")
    @ApiOperationSupport(order = 13)
    @ApiOperation(value = "卫生检查登记(包含上一间下一间)", notes = "")
    public R getInspectionDetailsByRoomId(InspectRegisterDTO inspectRegisterDTO) {
        return inspectionService.getInspectionDetailsByRoomId(inspectRegisterDTO);
    }

    @ApiLog("获取卫生检查记录日期")
    @GetMapping("/getRecordDate")
    @ApiOperationSupport(order = 12)
    @ApiOperation(value = "获取卫生检查记录日期", notes = "")
    public R getRecordDate() {
        return inspectionService.getRecordDate();
    }

    @ApiLog("校验指定房间是否已检查")
    @GetMapping("/checkInspectRoom")
    @ApiOperationSupport(order = 13)
    @ApiOperation(value = "校验指定房间是否已检查", notes = "")
    public R checkInspectRoom(Long roomId) {
        // roomId may be null when the parameter is omitted; no check is made here.
        return inspectionService.checkInspectRoom(roomId);
    }

    @ApiLog("测试")
    @GetMapping("/testFun")
    @ApiOperationSupport(order = 99)
    @ApiOperation(value = "测试", notes = "")
    public R testFun() {
        // Touches no service and always returns a success result with an empty message.
        return R.success("");
    }
}
