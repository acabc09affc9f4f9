/*
 * MyBatis-Plus mapper linking users to buildings. It adds a paged search and lookups for area sex
 * by id, floor and room check-in rows, a student's bed, and the room admins for a user.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.UserBuilding;
import com.drarara.dormDaily.vo.UserBuildingVO;
import com.drarara.dormDaily.vo.UserVO;

import java.util.List;
import java.util.Map;

public interface UserBuildingMapper extends BaseMapper<UserBuilding> {
	List<UserBuildingVO> selectUserBuildingPage(IPage page, UserBuildingVO userBuilding);

	List<String> selectAreaSexById(Long id);

	Map<String, Object> selectFloorCheckIn(Long floorId);

	List<Map<String, Object>> selectRoomCheckIn(Long floorId);

	Map<String, Object> selectStudentBed(Long id);

	List<UserVO> getMyRoomAdmin(Long userId);
}
