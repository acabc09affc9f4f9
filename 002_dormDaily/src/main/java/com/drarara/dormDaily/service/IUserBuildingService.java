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
 * Service for the user and building assignments.
 */
public interface IUserBuildingService extends BasicService<UserBuilding> {
	IPage<UserBuildingVO> selectUserBuildingPage(IPage<UserBuildingVO> page, UserBuildingVO userBuilding);

	List<AreasVO> getParkByBuildingUser();

	List<AreasVO> getBuildingByBuildingUser(Long id);

	/**
	 * Returns Areas entities, while the two methods above return AreasVO.
	 */
	List<Areas> getUnitByBuildingId(Long id);

	/**
	 * The building and floor summaries both come wrapped in R.
	 */
	R getBuildingSituation(Long id);

	R getFloorSituation(Long id);

	List<UserVO> getMyRoomAdmin(Long id);
}
