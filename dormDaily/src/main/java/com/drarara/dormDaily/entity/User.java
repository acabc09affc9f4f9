/*
 * Maps one dorm_user row for a dormitory staff user; the test saves it under the platform user's
 * id, and that same id is the one whose roles are granted.
 */
package com.drarara.dormDaily.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * 宿舍管理用户 实体类
 */
@Data
@TableName("dorm_user")
@ApiModel(value = "User对象", description = "宿舍管理用户")
public class User extends BasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "姓名")
	private String userName;

	/**
	 * The test's paged search matches this staff number through queryKey, and getBuildingUserNo
	 * returns it.
	 */
	@ApiModelProperty(value = "职工号")
	private String userNumber;

	@ApiModelProperty(value = "用户类型")
	private String userType;
}
