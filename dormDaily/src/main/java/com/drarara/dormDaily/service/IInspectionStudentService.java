/*
 * Service contract for personal inspection items, keyed by bed inspection for saving and listing,
 * plus a lookup across a whole inspection; saveByItemDTO takes a primitive long, so a null Long
 * fails on unboxing.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.dto.InspectRegisterItemDTO;
import com.drarara.dormDaily.entity.InspectionStudent;
import com.drarara.dormDaily.vo.InspectionStudentVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;

/**
 * 个人卫生检查明细 服务类
 */
public interface IInspectionStudentService extends BasicService<InspectionStudent> {

	/**
	 * The VO acts as the filter and is handed to the mapper as query.
	 */
	IPage<InspectionStudentVO> selectInspectionStudentPage(IPage<InspectionStudentVO> page, InspectionStudentVO inspectionStudent);

	InspectionStudentVO selectIpectionStudent(InspectionStudentVO inspectionStudent);

	/**
	 * 一个床位检查的检查项明细
	 */
	List<InspectionStudentVO> selectByInspectionBedId(Long inspectionBedId);

	/**
	 * 保存或修改一个床位检查的一个检查项扣分
	 */
	void saveByItemDTO(InspectRegisterItemDTO itemDTO, long inspectionBedId);

	/**
	 * 一次检查的全部个人检查项明细
	 */
	List<InspectionStudentVO> queryListByInspectionId(Long inspectionId);
}
