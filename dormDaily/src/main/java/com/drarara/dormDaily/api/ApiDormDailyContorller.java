/*
 * Serves a building administrator's mobile views, drilling down from parks to buildings, units,
 * floors and occupancy, and each endpoint forwards to the user-building service. The park and
 * building lookups pass no user id, so any per-caller scoping for them happens in the service.
 * Only the room-admin lookup supplies the current user's id from the security context. Plain
 * lookups are wrapped with R.data, while the occupancy endpoints return the service's own R.
 */
package com.drarara.dormDaily.api;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.dormDaily.service.IUserBuildingService;
import com.drarara.dormDaily.vo.UserVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @ClassName: 住宿日常管理APP接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("v1/api/dorm/daily")
@Api("APP住宿日常管理接口")
@Slf4j
public class ApiDormDailyContorller extends BladeController {


    /**
     * Sole dependency, injected through the generated constructor.
     */
    private  IUserBuildingService iUserBuildingService;

    /**
     * 获取园区信息
     */
    @ApiLog
    @GetMapping("/getParkByUserBuilding")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value ="楼宇管理员获取园区信息")
    public R getParkByUserBuilding(){
        return R.data(iUserBuildingService.getParkByBuildingUser());
    }

    /**
     * 通过园区ID获取楼宇信息
     */
    @ApiLog
    @GetMapping("/getBuildingByUserBuilding")
    @ApiOperationSupport(order = 2)
    @ApiOperation(value ="楼宇管理员获取楼宇信息")
    public R getBuildingByUserBuilding(@ApiParam(value = "园区Id",required = true)Long areaId) {
        // The park id chosen from the park list selects which buildings are returned.
        return R.data(iUserBuildingService.getBuildingByBuildingUser(areaId));
    }

    /**
     * 获取单元
     */
    @ApiLog
    @GetMapping("/getUnitByBuildingId")
    @ApiOperationSupport(order = 3)
    @ApiOperation(value ="根据楼栋id获取单元")
    public R getUnitByBuildingId(@ApiParam(value = "楼栋Id",required = true)Long areaId){
        // The building id arrives under the parameter name areaId, so clients must send it under
        // that name.
        return R.data(iUserBuildingService.getUnitByBuildingId(areaId));
    }
    /**
     * 住宿情况-楼宇管理员
     */
    @GetMapping("/getBuildingSituation")
    @ApiOperationSupport(order = 4)
    @ApiOperation(value = "住宿情况（楼宇管理员）")
    @ApiLog
    public R getBuildingSituation(@ApiParam(value = "最下层区域id") Long areaId){
        // This parameter is not marked required, so it can reach the service as null.
        return iUserBuildingService.getBuildingSituation(areaId);
    }

    /**
     * 住宿情况(楼层)-楼宇管理员
     */
    @GetMapping("/getFloorSituation")
    @ApiOperationSupport(order = 5)
    @ApiOperation(value = "住宿情况(楼层)（楼宇管理员）")
    @ApiLog
    public R getFloorSituation(@ApiParam(value = "楼层id", required = true) Long floorId){
        // Returns the service's R unchanged, so any failure reported by the service goes straight
        // to the client.
        return iUserBuildingService.getFloorSituation(floorId);
    }

    /**
     * 获取宿舍管理员
     */
    @ApiLog("获取宿舍管理员")
    @GetMapping("/getMyRoomAdmin")
    @ApiOperationSupport(order = 6)
    @ApiOperation(value = "获取宿舍管理员", notes = "")
    public R<List<UserVO>> getMyRoomAdmin(){
        // SecureUtil.getUserId reads the id of the user making the request, so the result depends
        // on the caller and not on any request parameter.
        return R.data(iUserBuildingService.getMyRoomAdmin(SecureUtil.getUserId()));

    }
}
