/*
 * Declares the service contract for dormitory users on top of BasicService<User>, adding paged
 * user and teacher queries, lookup by id, a deletion-flag change and a per-user building lookup.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.dto.TeacherStudentDTO;
import com.drarara.dormDaily.entity.User;
import com.drarara.dormDaily.vo.UserVO;

import org.springblade.core.mp.basic.BasicService;

/**
 * Service over dormitory users.
 */
public interface IUserService extends BasicService<User> {
	/**
	 * Takes and returns an IPage, while UserMapper's matching query returns a List.
	 */
	IPage<UserVO> selectUserPage(IPage<UserVO> page, UserVO user);

	User selectUserById(Long id);

	/**
	 * Returns void, so callers get no result.
	 */
	void changeIsDeleted(Long id);

	UserVO getBuildingUserNo(Long userId);

	IPage<TeacherStudentDTO> selectTeacherPage(IPage<TeacherStudentDTO> page, TeacherStudentDTO teacher);
}
