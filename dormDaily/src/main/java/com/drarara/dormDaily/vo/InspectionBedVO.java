/*
 * Extends the bed inspection entity with display data for one bed: the bed's student, their
 * department, major and class names, and per-student deduction details. Lombok generates
 * accessors, and equals and hashCode also compare the inherited entity fields.
 */
package com.drarara.dormDaily.vo;

import com.drarara.basedata.dto.StudentDTO;
import com.drarara.dormDaily.entity.InspectionBed;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 床位卫生检查表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InspectionBedVO对象", description = "床位卫生检查")
public class InspectionBedVO extends InspectionBed {
	private static final long serialVersionUID = 1L;

	/**
	 * Lombok's setter stores the given list reference, so later changes to the caller's list show
	 * here.
	 */
	@ApiModelProperty("房间扣分详情")
	private List<InspectionStudentVO> listInspectionStudent;

	/**
	 * Student number and name are also held in flat fields below; nothing here keeps them in step
	 * with this object.
	 */
	@ApiModelProperty("床位学生信息")
	private StudentDTO student;

	@ApiModelProperty("床位名称")
	private String bedName;

	@ApiModelProperty("院系名称")
	private String deptName;

	@ApiModelProperty("专业名称")
	private String majorName;

	@ApiModelProperty("班级名称")
	private String className;

	@ApiModelProperty("学生学号")
	private String studentNo;

	@ApiModelProperty("学生姓名")
	private String studentName;
}
