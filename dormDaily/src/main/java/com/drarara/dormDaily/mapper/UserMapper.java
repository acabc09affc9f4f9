/*
 * MyBatis-Plus mapper for users. It adds a paged user search, lookups by id, an isDeleted change
 * that returns nothing, getBuildingUserNo, and a paged teacher search built on the basedata
 * TeacherStudentDTO.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.dto.TeacherStudentDTO;
import com.drarara.dormDaily.entity.User;
import com.drarara.dormDaily.vo.UserVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface UserMapper extends BaseMapper<User> {
	List<UserVO> selectUserPage(IPage page, @Param("query") UserVO user);

	User selectUserById(Long id);

	void changeIsDeleted(Long id);

	UserVO getBuildingUserNo(Long userId);

	List<TeacherStudentDTO> selectTeacherPage(IPage page, @Param("query") TeacherStudentDTO teacher);
}
