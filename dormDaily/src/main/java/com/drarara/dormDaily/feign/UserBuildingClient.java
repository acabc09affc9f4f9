/*
 * Serves the HTTP endpoint that remote callers use to get a student's dormitory building mappings:
 * a POST to /client/getUserBuilding hands the student id to the service and wraps its list in an R
 * success envelope.
 */
package com.drarara.dormDaily.feign;

import com.drarara.dormDaily.entity.UserBuilding;
import com.drarara.dormDaily.service.IUserBuildingService;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

/**
 * 学生宿舍映射表 Client提供实现类
 */
@ApiIgnore
@RestController
public class UserBuildingClient implements IUserBuildingClient {

    @Autowired
    private IUserBuildingService iUserBuildingService;

    @PostMapping("/client/getUserBuilding")
    @Override
    public R<List<UserBuilding>> getUserBuilding(Long studentId) {
        return R.data(iUserBuildingService.getUserBuilding(studentId));
    }

    /**
     * Constructor injection sets the same single service dependency that getUserBuilding delegates
     * to.
     */
    public UserBuildingClient(final IUserBuildingService iUserBuildingService) {
        this.iUserBuildingService = iUserBuildingService;
    }

}
