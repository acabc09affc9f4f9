/*
 * Extends the room inspection detail entity with display and query fields such as location ids,
 * names, photo, check time, score and date ranges. Lombok generates accessors; equals and hashCode
 * also cover inherited fields.
 */
package com.drarara.dormDaily.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.dormDaily.entity.InspectionRoom;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 卫生检查明细表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InspectionRoomVO对象", description = "宿舍卫生检查明细表")
public class InspectionRoomVO extends InspectionRoom {
	private static final long serialVersionUID = 1L;

	/**
	 * ToStringSerializer makes Jackson write the id as a JSON string; for the Long ids below this
	 * keeps values above 2^53 exact in JavaScript clients.
	 */
	@ApiModelProperty("区域id")
	@JsonSerialize(using = ToStringSerializer.class)
	private String areaId;

	@ApiModelProperty("楼层id")
	@JsonSerialize(using = ToStringSerializer.class)
	private String floorId;

	@ApiModelProperty("房间id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long roomId;

	@ApiModelProperty("检查项名称")
	private String itemName;

	@ApiModelProperty("房间信息")
	private String roomInfo;

	@ApiModelProperty("登记人姓名")
	private String createUserName;

	@ApiModelProperty("备注")
	private String checkRemark;

	/**
	 * Jackson writes only the year-month-day part, so the time of day is left out of responses.
	 */
	@ApiModelProperty("检查时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	private LocalDateTime checkTime;

	@ApiModelProperty("照片")
	private String roomPhoto;

	@ApiModelProperty("主键")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long inspectionId;

	@ApiModelProperty("查询开始时间")
	private String startTime;

	@ApiModelProperty("查询结束时间")
	private String endTime;

	/**
	 * Boxed Integer, so an absent bound stays null instead of defaulting to 0.
	 */
	@ApiModelProperty("检查结果查询最小分值")
	private Integer minPoints;

	@ApiModelProperty("检查结果查询最大分值")
	private Integer maxPoints;

	@ApiModelProperty("日期")
	private String date;

	@ApiModelProperty("学院id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long checkDeptId;

	/**
	 * With no ToStringSerializer here, Jackson writes these ids as JSON numbers, unlike the single
	 * ids above.
	 */
	@ApiModelProperty("班级")
	private List<Long> classLongIds;

	@ApiModelProperty("扣分")
	private String itemMark;
}
