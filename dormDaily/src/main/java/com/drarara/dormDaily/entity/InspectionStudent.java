/*
 * Maps one row of dorm_inspection_student: the points deducted for one checklist item in one bed
 * inspection, so it links to a bed inspection rather than directly to the inspection.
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
 * 个人卫生检查明细表 实体类
 */
@Data
@TableName("dorm_inspection_student")
@ApiModel(value = "InspectionStudent对象", description = "个人卫生检查明细表")
public class InspectionStudent extends BasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are written to JSON as strings; queryListByInspectionId in the service gathers
	 * these rows across every bed of one inspection.
	 */
	@ApiModelProperty(value = "床位检查Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long inspectionBedId;

	@ApiModelProperty(value = "检查项Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long itemId;

	@ApiModelProperty(value = "扣分")
	private Integer deductPoints;
}
