/*
 * Exposes the team leave and return flow callbacks as two POST endpoints behind the client
 * interface. Each endpoint passes its application map unchanged to the service and returns the
 * service's R result as is. @ApiIgnore keeps both endpoints out of the Swagger docs.
 */
package com.drarara.dormDaily.feign;

import com.drarara.dormDaily.service.ITeamLeaveAndBackService;

import java.util.Map;

import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.annotations.ApiIgnore;

@ApiIgnore
@RestController
public class TeamLeaveAndBackClient implements ITeamLeaveAndBackClient {

    @Autowired
    private ITeamLeaveAndBackService teamLeaveAndBackService;

    @PostMapping("/client/flow-team-leave")
    public R flowTeamLeave(Map<String, String> applyMap) {
        return teamLeaveAndBackService.flowTeamLeave(applyMap);
    }

    @PostMapping("/client/flow-team-back")
    public R flowTeamBack(Map<String, String> applyMap) {
        return teamLeaveAndBackService.flowTeamBack(applyMap);
    }

    public TeamLeaveAndBackClient(ITeamLeaveAndBackService teamLeaveAndBackService) {
        this.teamLeaveAndBackService = teamLeaveAndBackService;
    }
}
