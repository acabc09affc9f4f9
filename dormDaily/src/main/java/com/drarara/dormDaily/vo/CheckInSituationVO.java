/*
 * Carries one floor's sex rule and one map per room; in the test the maps use upper-case keys such
 * as CHECKINNUM, giving 2 and 1 for the two rooms of floor 9613.
 */
package com.drarara.dormDaily.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 楼层入住情况 视图实体类
 */
@Data
@ApiModel(value = "CheckInSituationVO对象", description = "楼层入住情况")
public class CheckInSituationVO implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "区域名称")
	private String areaName;

	@ApiModelProperty(value = "区域性别 0无房间 3不限")
	private String areaSex;

	@ApiModelProperty(value = "各房间入住情况")
	private List<Map<String, Object>> list;
}
