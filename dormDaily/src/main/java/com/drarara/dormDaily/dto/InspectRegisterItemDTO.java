/*
 * Carries one checklist item's deduction during an inspection registration; the room and student
 * services take it in saveByItemDTO together with the id of the inspection or bed inspection it
 * belongs to.
 */
package com.drarara.dormDaily.dto;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 检查登记的一项检查数据传输对象
 */
@Data
@ApiModel(value = "检查项登记数据传输对象", description = "检查项登记数据传输对象")
public class InspectRegisterItemDTO implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Written to JSON as a string, so clients that read numbers as doubles keep every digit of a
	 * large Long id.
	 */
	@ApiModelProperty(value = "检查项Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long itemId;

	@ApiModelProperty(value = "扣分")
	private Integer deductPoints;
}
