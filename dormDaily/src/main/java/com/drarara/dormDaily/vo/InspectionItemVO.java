/*
 * Adds a text form of the inspection item's enabled flag for display; Lombok-generated equals and
 * hashCode also compare the inherited entity fields.
 */
package com.drarara.dormDaily.vo;

import com.drarara.dormDaily.entity.InspectionItem;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 卫生检查项表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InspectionItemVO对象", description = "InspectionItemVO对象")
public class InspectionItemVO extends InspectionItem {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("启用")
	private String itemEnabledValue;
}
