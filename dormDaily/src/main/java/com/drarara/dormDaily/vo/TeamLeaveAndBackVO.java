/*
 * Adds a quick-search key and a class name to the group leave entity; because callSuper is true,
 * equals and hashCode also compare the inherited fields.
 */
package com.drarara.dormDaily.vo;

import com.drarara.dormDaily.entity.TeamLeaveAndBack;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 集体请销假 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "TeamLeaveAndBackVO对象", description = "集体请销假")
public class TeamLeaveAndBackVO extends TeamLeaveAndBack {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "快捷查询")
	private String queryKey;

	@ApiModelProperty(value = "班级名称")
	private String className;
}
