/*
 * Maps one dorm_stay_delay row: a student's request to keep a bed longer, with reason, phone,
 * proof file, time span and approval status, tied to a workflow through flowId and ffid.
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
 * 延迟住宿 实体类
 */
@Data
@TableName("dorm_stay_delay")
@ApiModel(value = "StayDelay对象", description = "延迟住宿")
public class StayDelay extends BasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "流程实例Id")
	private String flowId;

	@ApiModelProperty(value = "流程表单Id")
	private String ffid;

	/**
	 * studentId and bedId are written to JSON as strings so that Long ids keep full precision in
	 * clients.
	 */
	@ApiModelProperty(value = "学生Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long studentId;

	@ApiModelProperty(value = "延迟原因")
	private String delayReason;

	@ApiModelProperty(value = "学生电话")
	private String studentPhone;

	@ApiModelProperty(value = "延迟住宿证明")
	private String delayFile;

	@ApiModelProperty(value = "床位Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long bedId;

	/**
	 * startTime and endTime are plain strings, so this class neither parses nor checks their
	 * format, unlike the Date fields of TeamLeaveAndBack.
	 */
	@ApiModelProperty(value = "开始时间")
	private String startTime;

	@ApiModelProperty(value = "结束时间")
	private String endTime;

	@ApiModelProperty(value = "审批状态")
	private String approvalStatus;
}
