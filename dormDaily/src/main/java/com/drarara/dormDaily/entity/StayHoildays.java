/*
 * Maps one dorm_stay_hoildays row: a student's request to stay over a named holiday, with reason,
 * family awareness, attachment, counselor note, bed and approval status, tied to a workflow by
 * flowId and ffid.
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
 * 假期住宿 实体类
 */
@Data
@TableName("dorm_stay_hoildays")
@ApiModel(value = "StayHoildays对象", description = "假期住宿")
public class StayHoildays extends BasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "流程实例Id")
	private String flowId;

	@ApiModelProperty(value = "流程表单Id")
	private String ffid;

	/**
	 * studentId and bedId are written to JSON as strings so that Long ids keep full precision.
	 */
	@ApiModelProperty(value = "学生Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long studentId;

	@ApiModelProperty(value = "留宿原因")
	private String holidaysReason;

	@ApiModelProperty(value = "假期名称")
	private String holidaysName;

	/**
	 * familyKnow is a String flag rather than a boolean, so its accepted values are decided by
	 * callers and the table, not by this class.
	 */
	@ApiModelProperty(value = "家长是否知情")
	private String familyKnow;

	@ApiModelProperty(value = "附件")
	private String holidaysFile;

	@ApiModelProperty(value = "辅导员说明")
	private String counselorExplain;

	@ApiModelProperty(value = "床位Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long bedId;

	@ApiModelProperty(value = "审批状态")
	private String approvalStatus;
}
