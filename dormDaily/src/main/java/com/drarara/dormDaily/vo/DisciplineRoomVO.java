/*
 * Extends the discipline-record entity with display names, area and floor ids, term, class and
 * count fields, plus size and current paging values. Lombok generates the accessors, and equality
 * also compares the inherited entity fields.
 */
package com.drarara.dormDaily.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.dormDaily.entity.DisciplineRoom;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *
 * 视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "DisciplineRoomVO对象", description = "宿舍违纪表")
public class DisciplineRoomVO extends DisciplineRoom {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "登记人姓名")
	private String createUserName;
	@ApiModelProperty(value = "房间名称")
	private String roomInfo;
	/**
	 * This Long id and the ones below are written to JSON as strings, so a 64-bit value reaches
	 * clients as text rather than a number.
	 */
	@ApiModelProperty(value = "区域Id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long areaId;
	@ApiModelProperty(value = "楼层Id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long floorId;
	@ApiModelProperty(value = "学年学期")
	private String schoolYearValue;
	@ApiModelProperty(value = "违纪时间")
	private String strTime;
	/**
	 * Each class is a loosely typed key/value map, not a fixed type.
	 */
	@ApiModelProperty(value = "班级名称list")
	private List<Map<String, Object>> classList;
	@ApiModelProperty(value = "学院id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long checkDeptId;
	@ApiModelProperty(value = "班级")
	private List<Long> classLongIds;
	@ApiModelProperty(value = "学年")
	private String schoolYearName;
	@ApiModelProperty(value = "违纪次数")
	private String disciplineNum;

	/**
	 * 分页
	 */
	@ApiModelProperty(value = "分页")
	private Integer size;
	/**
	 * 分页
	 */
	@ApiModelProperty(value = "分页")
	private Integer current;
}
