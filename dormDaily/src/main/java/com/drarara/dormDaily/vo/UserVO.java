/*
 * Adds a quick-search key and the managed buildings to a dorm user; in the test, a search by staff
 * number returns buildingNames taken from the building lookup of the user's building ids.
 */
package com.drarara.dormDaily.vo;

import com.drarara.dormDaily.entity.User;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 宿舍管理用户 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "UserVO对象", description = "宿舍管理用户")
public class UserVO extends User {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "快捷查询")
	private String queryKey;

	@ApiModelProperty(value = "管理的楼宇Ids")
	private String buildingIds;

	@ApiModelProperty(value = "管理的楼宇名称")
	private String buildingNames;
}
