/*
 * Maps one dorm_user_building row that pairs a manager user with one building; a user with several
 * buildings has one row for each, and the test shows that a new save replaces all of that user's
 * rows.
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
 * 楼宇管理员楼宇映射 实体类
 */
@Data
@TableName("dorm_user_building")
@ApiModel(value = "UserBuilding对象", description = "楼宇管理员楼宇映射")
public class UserBuilding extends BasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both ids are written to JSON as strings to keep Long precision.
	 */
	@ApiModelProperty(value = "用户Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long userId;

	@ApiModelProperty(value = "楼宇Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long buildingId;
}
