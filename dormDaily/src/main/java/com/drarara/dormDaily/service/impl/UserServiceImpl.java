/*
 * Backs the dorm-manager and teacher list queries. Each page method adjusts the query object, runs
 * the mapper's SQL and puts the results on the page it was given. Manager rows then get building
 * names resolved through the remote areas client. Teacher queries first expand a college id into
 * itself plus its cached child departments. The other methods pass straight to the mapper.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.dto.TeacherStudentDTO;
import com.drarara.basedata.feign.IAreasClient;
import com.drarara.basedata.vo.AreasVO;
import com.drarara.dormDaily.entity.User;
import com.drarara.dormDaily.mapper.UserMapper;
import com.drarara.dormDaily.service.IUserService;
import com.drarara.dormDaily.vo.UserVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Dept;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UserServiceImpl extends BasicServiceImpl<UserMapper, User> implements IUserService {
	@Autowired
	private IAreasClient iAreasClient;
	/**
	 * 获取宿管宿管员分页列表
	 */
	@Override
	public IPage<UserVO> selectUserPage(IPage<UserVO> page, UserVO user) {
		if (StrUtil.isNotBlank(user.getQueryKey())) {
			// Wraps the key in % wildcards for a LIKE match; the caller's object is changed in
			// place.
			user.setQueryKey("%" + user.getQueryKey() + "%");
		}
		List<UserVO> list = baseMapper.selectUserPage(page, user);
		list.forEach(userVO -> {
			if (userVO.getBuildingIds() != null) {
                String[] buildingIds = userVO.getBuildingIds().split(",");
                // Each found name is prefixed with a comma, so ids "3,7" naming A and B give
                // ",A,B" and the substring below leaves "A,B".
                String buildingNames = "";
				for (int i = 0; i < buildingIds.length; i++) {
					// One remote call per id; only the first returned area is used, and ids with
					// no result are skipped.
					R<List<AreasVO>> li = iAreasClient.getAllDormBuilding(buildingIds[i]);
					if (li != null && li.getData() != null && li.getData().size() > 0) {
						buildingNames = buildingNames + "," + li.getData().get(0).getAreaName();
					}
				}
				if (StrUtil.isNotBlank(buildingNames)) {
					userVO.setBuildingNames(buildingNames.substring(1, buildingNames.length()));
					}
			}

		});
		return page.setRecords(list);
	}

	/**
	 * 根据id获取；
	 *
	 * @param id 主键；
	 * @return user；
	 */
	@Override
	public User selectUserById(Long id) {
		return baseMapper.selectUserById(id);
	}
	/**
	 * 逻辑删除用户及相对应得关联信息
	 * @param id 主键
	 */
	@Override
	public void changeIsDeleted(Long id) {
		baseMapper.changeIsDeleted(id);
	}

	/**
	 * 根据用户id获取用户所管理的生舍列表；
	 *
	 * @param userId 用户id；
	 * @return userVO;
	 */
	@Override
	public UserVO getBuildingUserNo(Long userId) {
		return baseMapper.getBuildingUserNo(userId);
	}

	/**
	 * 返回教师分页数据；
	 * @param page page；
	 * @param teacher teacher；
	 * @return page;
	 */
	@Override
	public IPage<TeacherStudentDTO> selectTeacherPage(IPage<TeacherStudentDTO> page, TeacherStudentDTO teacher) {
		List<Long> deptIds = new ArrayList<>();
		if (teacher.getCollege() != null && !"".equals(teacher.getCollege())) {
			// 获取当前学院及其所有子级部门
			List<Dept> deptChild = SysCache.getDeptChild(Long.valueOf(teacher.getCollege()));
			if (deptChild != null && deptChild.size() > 0) {
					// The college itself is added below, so with no children the list holds only
					// the college id, which must parse as a number.
					deptIds = deptChild.stream().map(dept -> dept.getId()).collect(Collectors.toList());
				}
			deptIds.add(Long.valueOf(teacher.getCollege()));
			teacher.setDeptIds(deptIds);
			}
		if (StrUtil.isNotBlank(teacher.getQueryKey())) {
			teacher.setQueryKey("%" + teacher.getQueryKey() + "%");
		}
		return page.setRecords(this.baseMapper.selectTeacherPage(page, teacher));
		}

}
