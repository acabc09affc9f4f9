/*
 * Maps one dorm_team_leave_student row that links one student to one group leave, so a leave
 * listing N students has N rows sharing the same teamLeaveId.
 */
package com.drarara.dormDaily.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * 集体请销假学生关联表 实体类
 */
@Data
@TableName("dorm_team_leave_student")
@ApiModel(value = "TeamLeaveStudent对象", description = "集体请销假学生关联表")
public class TeamLeaveStudent extends BasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are written to JSON as strings so that Long values keep full precision in clients.
	 */
	@ApiModelProperty(value = "集体请销假Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long teamLeaveId;

	@ApiModelProperty(value = "学生Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long studentId;
}
