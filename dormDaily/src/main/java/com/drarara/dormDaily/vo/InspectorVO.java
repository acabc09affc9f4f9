/*
 * Extends the inspector entity with query and display fields: the departments inspected, a
 * quick-search key, and the inspection scope both as a list of names and as a single name.
 */
package com.drarara.dormDaily.vo;

import com.drarara.dormDaily.entity.Inspector;

import java.util.List;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 检查人员 视图实体类
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InspectorVO对象", description = "检查人员")
public class InspectorVO extends Inspector {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "检查院系")
	private List<String> deptIds;

	@ApiModelProperty(value = "快捷查询")
	private String queryKey;

	@ApiModelProperty(value = "检查范围名称列表")
	private List<String> inspectScopeList;

	@ApiModelProperty(value = "检查范围名称")
	private String inspectScopeName;
}
