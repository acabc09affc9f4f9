/*
 * Exposes the manager-to-building mapping to the view layer without extra fields; equals and
 * hashCode still include the parent's fields.
 */
package com.drarara.dormDaily.vo;

import com.drarara.dormDaily.entity.UserBuilding;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 楼宇管理员楼宇映射 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "UserBuildingVO对象", description = "楼宇管理员楼宇映射")
public class UserBuildingVO extends UserBuilding {
	private static final long serialVersionUID = 1L;

}
