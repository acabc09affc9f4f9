/*
 * MyBatis-Plus mapper for personal inspection items, with paged, single, per-bed-inspection and
 * per-inspection queries that return InspectionStudentVO.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.InspectionStudent;
import com.drarara.dormDaily.vo.InspectionStudentVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 个人卫生检查明细 Mapper 接口
 */
public interface InspectionStudentMapper extends BaseMapper<InspectionStudent> {

	List<InspectionStudentVO> selectInspectionStudentPage(IPage page, @Param("query") InspectionStudentVO inspectionStudent);

	InspectionStudentVO selectIpectionStudent(@Param("query") InspectionStudentVO inspectionStudent);

	List<InspectionStudentVO> selectByInspectionBedId(Long inspectionBedId);

	/**
	 * Because an InspectionStudent row carries only inspectionBedId, this lookup by inspection has
	 * to reach the rows through their bed inspections.
	 */
	List<InspectionStudentVO> queryListByInspectionId(Long inspectionId);
}
