/*
 * Carries one unit's occupancy totals and its per-floor breakdown; in the test, a unit with 2
 * floors, 3 rooms and 5 beds holding 3 students reports checkOutNum 2, its empty beds.
 */
package com.drarara.dormDaily.vo;

import com.drarara.basedata.vo.FloorsVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 楼宇入住情况 视图实体类
 */
@Data
@ApiModel(value = "CheckInSituationBuildingVO对象", description = "楼宇入住情况")
public class CheckInSituationBuildingVO implements Serializable {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "区域名称")
	private String areaName;

	/**
	 * The test expects "0" when the area has no floors and "3" when it holds rooms of both sexes.
	 */
	@ApiModelProperty(value = "区域性别 0无楼层 3不限")
	private String areaSex;

	@ApiModelProperty(value = "楼层数")
	private Integer floorNum;

	@ApiModelProperty(value = "房间数")
	private Integer roomNum;

	@ApiModelProperty(value = "床位数")
	private Integer bedNum;

	@ApiModelProperty(value = "入住数")
	private Integer checkInNum;

	/**
	 * Counts empty beds, not departures: bedNum minus checkInNum, for example 5 - 3 = 2.
	 */
	@ApiModelProperty(value = "空床数")
	private Integer checkOutNum;

	@ApiModelProperty(value = "各楼层入住情况")
	private List<FloorsVO> floorsList;
}
