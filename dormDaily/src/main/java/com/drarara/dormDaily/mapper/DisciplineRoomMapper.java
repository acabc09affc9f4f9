package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.DisciplineRoom;
import com.drarara.dormDaily.vo.DisciplineRoomVO;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * Basic CRUD comes from BaseMapper. Of the custom queries, only the page query names its argument,
 * as query. The others take unannotated arguments, which the SQL can only reach by position unless
 * parameter names are compiled in.
 */
public interface DisciplineRoomMapper extends BaseMapper<DisciplineRoom> {

    /**
     * 纪律检查教室列表
     *
     * @param page  page
     * @param query query
     * @return List
     */
    List<DisciplineRoomVO> selectDisciplineRoomPage(IPage page, @Param("query") DisciplineRoomVO query);

    /**
     * 某学生的全部值班记录
     *
     * @param id 当前登录的学生Id
     * @return List
     */
    List<Map<String, Object>> selectDisciplineByStudent(Long id, String time);

    /**
     * 按日期查询分页列表
     */
    List<DisciplineRoomVO> selectDisciplineListByDay(Long id, String day);

    /**
     * 班级值班管理详情
     * @param id disciplineRoomId
     */
    DisciplineRoomVO selectDisciplineRoomDetials(String id);

    /**
     * 根据房间Id查询班级
     * @param roomId 房间Id
     */
    List<Map<String,Object>> selectClassByRoom(Long roomId);


    /**
     * 根据教师Id获取，某教师的所有的检查内容
     *
     * @param id 教师Id
     * @return List
     */
    List<DisciplineRoomVO> disciplineDetail(Long id);
}
