package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.entity.Areas;
import com.drarara.basedata.vo.AreasVO;
import com.drarara.dormDaily.entity.UserBuilding;
import com.drarara.dormDaily.vo.UserBuildingVO;
import com.drarara.dormDaily.vo.UserVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 学生宿舍映射表 服务类
 *
 */
public interface IUserBuildingService extends BasicService<UserBuilding> {

    /**
     * 自定义分页
     *
     * @param page
     * @param userBuilding
     * @return
     */
    IPage<UserBuildingVO> selectUserBuildingPage(IPage<UserBuildingVO> page, UserBuildingVO userBuilding);

    /**
     * 当前用户查看园区
     * @return
     */
    List<AreasVO> getParkByBuildingUser();

    /**
     * 当前用户查看对应园区下的楼宇
     * @param areaId
     * @return
     */
    List<AreasVO> getBuildingByBuildingUser(Long areaId);

    /**
     * 查询当前用户下的单元
     * @param areaId
     * @return
     */
    List<Areas> getUnitByBuildingId(Long areaId);

    /**
     * 楼宇入住情况
     * @param areaId
     * @return
     */
    R getBuildingSituation(Long areaId);

    /**
     * 楼层入住情况
     * @param floorId
     * @return
     */
    R getFloorSituation(Long floorId);
    /**
     * 宿管列表
     * @param userId
     * @return
     */
    List<UserVO> getMyRoomAdmin(Long userId);

    /**
     * 查询用户的楼宇映射
     * @param userId
     * @return
     */
    List<UserBuilding> getUserBuilding(Long userId);
}
