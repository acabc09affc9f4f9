/*
 * MyBatis-Plus mapper for team leave and return applications. It adds only a paged search whose
 * filter the SQL reads under the name query.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.TeamLeaveAndBack;
import com.drarara.dormDaily.vo.TeamLeaveAndBackVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface TeamLeaveAndBackMapper extends BaseMapper<TeamLeaveAndBack> {

	List<TeamLeaveAndBackVO> selectTeamLeaveAndBackPage(IPage page, @Param("query") TeamLeaveAndBackVO teamLeaveAndBack);

}
