package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.DisciplineRoom;
import com.drarara.dormDaily.vo.DisciplineRoomVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

/**
 * 班级值班纪律检查 服务类
 *
 */
public interface IDisciplineRoomService extends BasicService<DisciplineRoom> {

	/**
	 * 自定义分页
	 *
	 * @param page
	 * @param disciplineRoom
	 * @return
	 */
	IPage<DisciplineRoomVO> selectDisciplineRoomPage(IPage<DisciplineRoomVO> page, DisciplineRoomVO disciplineRoom);

	/**
	 * 某学生的全部值班记录
	 *
	 * @param time 查询的年月信息
	 * @return List
	 */
	R selectDisciplineByStudent(String time);

	/**
	 * 按日期查询分页列表
	 *
	 * @param day 传入日期
	 * @return List
	 */
	R selectDisciplineListByDay(String day);

	/**
	 * 班级值班管理详情
	 *
	 * @param id disciplineRoomId
	 */
	R selectDisciplineRoomDetials(String id);

	/**
	 * 根据教师查询值班情况
	 *
	 * @param studentId 学生Id
	 * @return List
	 */
	List<DisciplineRoomVO> disciplineDetail(Long studentId);
}
