/*
 * Adds the student's name and number and a quick-search key to a group-leave student link; because
 * callSuper is true, equals and hashCode also compare the inherited ids.
 */
package com.drarara.dormDaily.vo;

import com.drarara.dormDaily.entity.TeamLeaveStudent;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 集体请销假学生 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TeamLeaveStudentVO对象", description = "集体请销假学生")
public class TeamLeaveStudentVO extends TeamLeaveStudent {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "快捷查询")
	private String queryKey;

	@ApiModelProperty(value = "学生姓名")
	private String studentName;

	@ApiModelProperty(value = "学号")
	private String studentNo;
}
