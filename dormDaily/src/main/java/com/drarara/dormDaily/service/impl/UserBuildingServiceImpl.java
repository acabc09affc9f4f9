/*
 * Answers dormitory questions for users: which parks, buildings and units they may see, how full a
 * building or floor is, and who manages a student's building. getUserBuilding reads the
 * user-to-building mapping rows, and several methods start from it using the logged-in user's id
 * from SecureUtil. Those methods join the building ids into a comma-separated string for the area
 * client. The occupancy methods mix remote area and floor lookups with mapper queries. They return
 * an R-wrapped view object whose areaSex is "0" when nothing was found, the single sex value when
 * the query yields exactly one, and "3" otherwise.
 */
package com.drarara.dormDaily.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.entity.Areas;
import com.drarara.basedata.feign.IAreasClient;
import com.drarara.basedata.feign.IFloorClient;
import com.drarara.basedata.vo.AreasVO;
import com.drarara.basedata.vo.FloorsVO;
import com.drarara.dormDaily.entity.UserBuilding;
import com.drarara.dormDaily.mapper.UserBuildingMapper;
import com.drarara.dormDaily.service.IUserBuildingService;
import com.drarara.dormDaily.vo.CheckInSituationBuildingVO;
import com.drarara.dormDaily.vo.CheckInSituationVO;
import com.drarara.dormDaily.vo.UserBuildingVO;
import com.drarara.dormDaily.vo.UserVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 学生宿舍映射表 服务实现类
 *
 */
@Service
public class UserBuildingServiceImpl extends BasicServiceImpl<UserBuildingMapper, UserBuilding> implements IUserBuildingService {

    @Autowired
    private IAreasClient iAreasClient;

    @Autowired
    private IFloorClient iFloorClient;

    @Override
    public IPage<UserBuildingVO> selectUserBuildingPage(IPage<UserBuildingVO> page, UserBuildingVO userBuilding) {
        // The mapper receives the page for its limits, and its rows are set back onto that same
        // page object, which is returned.
        return page.setRecords(baseMapper.selectUserBuildingPage(page, userBuilding));
    }

    @Override
    public List<AreasVO> getParkByBuildingUser() {
        Long userId = SecureUtil.getUserId();
        List<UserBuilding> list = getUserBuilding(userId);
        // Builds ",5,9" for building ids 5 and 9; substring(1) later strips the leading comma to
        // give "5,9".
        StringBuffer ids = new StringBuffer();
        if(list!=null&&list.size()>=1){
            list.forEach(
                    userBuilding -> {
                        ids.append(",").append(userBuilding.getBuildingId());
                    }
            );
        }else{
            // A user with no mappings gets null rather than an empty list, so substring(1) is
            // never run on an empty buffer.
            return null;
        }
        return iAreasClient.getAreasParent(ids.substring(1)).getData();
    }

    @Override
    public List<AreasVO> getBuildingByBuildingUser(Long areaId) {
        Long userId = SecureUtil.getUserId();
        List<UserBuilding> list = getUserBuilding(userId);
        if(list!=null&&list.size()>=1){
            StringBuffer ids = new StringBuffer();
            list.forEach(
                    building -> {
                        ids.append(",").append(building.getBuildingId());
                    }
            );
            // Both the joined building ids and the parent area id travel to the area client as
            // strings.
            return iAreasClient.getAreasByParentId(ids.substring(1),areaId+"").getData();
        }else{
            return null;
        }
    }

    @Override
    public List<UserBuilding> getUserBuilding(Long userId) {
        // Query by example: only userId is set on the entity, so the wrapper filters on that field
        // alone.
        UserBuilding ub = new UserBuilding();
        ub.setUserId(userId);
        return baseMapper.selectList(Condition.getQueryWrapper(ub));
    }

    @Override
    public List<Areas> getUnitByBuildingId(Long areaId) {
        List<Areas> list = new ArrayList<>();
        List<Areas> areas = iAreasClient.getAreasChildrens(areaId).getData();
        // The child list from the area client can include the requested area itself, so its own id
        // is filtered out to leave only the units below it.
        areas.forEach(
                area->{
                    if(!areaId.equals(area.getId())){
                        list.add(area);
                    }
                }
        );
        return list;
    }

    @Override
    public R getBuildingSituation(Long areaId) {
        CheckInSituationBuildingVO vo = new CheckInSituationBuildingVO();
        List<Areas> areas = null;
        // Without an explicit area, the first mapped building is used. The first child whose id
        // differs from that building becomes the target. For example, children [12, 30, 31] under
        // building 12 give areaId 30. With fewer than two children, the building itself is used.
        if(areaId == null || "".equals(areaId)){
            Long userId = SecureUtil.getUserId();
            List<UserBuilding> list = getUserBuilding(userId);
            if(list == null||list.size() == 0){
                return R.fail("未获取到当前用户的楼宇权限");
            }else{
                Long buildingId = list.get(0).getBuildingId();
                areas = iAreasClient.getAreasChildrens(buildingId).getData();
                if(areas!=null&&areas.size()>=2){
                    for(int i = 0;i<areas.size();i++){
                        if(!buildingId.equals(areas.get(i).getId())){
                            areaId = areas.get(i).getId();
                            break;
                        }
                    }
                }else{
                    areaId = buildingId;
                }
            }
        }
        //设置区域名称
        vo.setAreaName(iAreasClient.getAreasName(areaId).getData());
        // Building-wide totals, summed over every floor that returns a count row.
        int roomNum =0,bedNum=0,checkInNum =0,checkOutNum =0;

        List<FloorsVO> floorList = iAreasClient.getFloorByAreaId(areaId+"").getData();
        // With no floors, the totals stay zero and areaSex is "0".
        if(floorList == null||floorList.size() ==0){
            vo.setFloorNum(0);
            vo.setAreaSex("0");
        }else{
            List<String> sexList = baseMapper.selectAreaSexById(areaId);
            // Exactly one sex value across the area means a single-sex area; zero or several give
            // "3".
            if(sexList!=null&&sexList.size()==1){
                vo.setAreaSex(sexList.get(0));
            }else{
                vo.setAreaSex("3");
            }
            vo.setFloorNum(floorList.size());
            for(FloorsVO floorsVO:floorList){
                // Each count key is read as uppercase, and a missing value counts as 0. The value
                // is parsed via toString so any numeric type from the query works. Floors with 10
                // and 12 rooms give roomNum 22.
                Map<String, Object> map = baseMapper.selectFloorCheckIn(floorsVO.getId());
                if(map!=null){
                    int room = map.get("ROOMNUM")!=null?Integer.parseInt(map.get("ROOMNUM").toString()):0;
                    int bed = map.get("BEDNUM")!=null?Integer.parseInt(map.get("BEDNUM").toString()):0;
                    int checkIn = map.get("CHECKINNUM")!=null?Integer.parseInt(map.get("CHECKINNUM").toString()):0;
                    int checkOut = map.get("CHECKOUTNUM")!=null?Integer.parseInt(map.get("CHECKOUTNUM").toString()):0;
                    floorsVO.setRoomNum(room);
                    floorsVO.setBedNum(bed);
                    floorsVO.setCheckInNum(checkIn);
                    floorsVO.setCheckOutNum(checkOut);
                    roomNum +=room;
                    bedNum +=bed;
                    checkInNum +=checkIn;
                    checkOutNum +=checkOut;
                }
            }
        }
        vo.setRoomNum(roomNum);
        vo.setBedNum(bedNum);
        vo.setCheckInNum(checkInNum);
        vo.setCheckOutNum(checkOutNum);
        // The floor list is returned with each floor's counts filled in place.
        vo.setFloorsList(floorList);

        return R.data(vo);
    }

    @Override
    public R getFloorSituation(Long floorId) {
        CheckInSituationVO vo = new CheckInSituationVO();
        //设置楼层
        vo.setAreaName(iFloorClient.floorName(floorId).getData());
        List<Map<String,Object>> list = baseMapper.selectRoomCheckIn(floorId);
        // An empty room list leaves the view's list unset and marks areaSex "0". The sex lookup
        // here is given the floor id.
        if(list!=null&&list.size()>0){
            List<String> sexList = baseMapper.selectAreaSexById(floorId);
            if(sexList!=null&&sexList.size()==1){
                vo.setAreaSex(sexList.get(0));
            }else{
                vo.setAreaSex("3");
            }
            vo.setList(list);
        }else{
            vo.setAreaSex("0");
        }
        return R.data(vo);
    }

    @Override
    public List<UserVO> getMyRoomAdmin(Long userId) {
        Map<String, Object> map = baseMapper.selectStudentBed(userId);
        List<UserVO> list = new ArrayList<>();
        // No bed row, or a null or blank building id, yields an empty list.
        if(map!=null&&map.size()>0&&map.get("BUILDINGID")!=null&&!"".equals(map.get("BUILDINGID"))){
            // Going through toString lets Long.valueOf accept whatever numeric type the map holds.
            Long buildingId = Long.valueOf(map.get("BUILDINGID").toString());
            //楼宇
            list = baseMapper.getMyRoomAdmin(buildingId);
        }
        return list;
    }

}
