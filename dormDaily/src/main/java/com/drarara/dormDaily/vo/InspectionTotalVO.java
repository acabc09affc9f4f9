/*
 * View object that extends the inspection entity with request filter fields (quick query key, date
 * range), display names (result, room, checker) and area and floor ids. Lombok @Data generates
 * accessors, and equals/hashCode also compare the inherited entity fields.
 */
package com.drarara.dormDaily.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.dormDaily.entity.InspectionTotal;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springblade.core.mp.basic.NumNullJsonSerializer;

/**
 * 宿舍检查信息 视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InspectionTotalVO对象", description = "InspectionTotalVO对象")
public class InspectionTotalVO extends InspectionTotal {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "快捷查询关键字")
	private String queryKey;

	@ApiModelProperty(value = "日期时间段")
	private String dateRange;

	@ApiModelProperty(value = "检查结果名称")
	private String checkResultName;

	@ApiModelProperty(value = "房间名称")
	private String roomName;

	@ApiModelProperty(value = "检查人姓名")
	private String checkUserName;

	/**
	 * ToStringSerializer writes this Long as a JSON string, so JavaScript clients keep full 64-bit
	 * precision; a null value goes to NumNullJsonSerializer instead.
	 */
	@ApiModelProperty(value = "区域id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long areaId;

	/**
	 * Serialized as a string the same way as areaId.
	 */
	@ApiModelProperty(value = "楼层id")
	@JsonSerialize(using = ToStringSerializer.class, nullsUsing = NumNullJsonSerializer.class)
	private Long floorId;

}
