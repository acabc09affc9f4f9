/*
 * Maps a row of dorm_inspection_item: a check item with its name, type, target, remark and the
 * most points it may deduct (itemMark), plus a display order and an enabled flag, both held as
 * strings. Lombok @Data supplies accessors, equals, hashCode and toString. No field is a Long, so
 * none needs string JSON serialization.
 */
package com.drarara.dormDaily.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * InspectionItem对象
 *
 */

@Data
@TableName("dorm_inspection_item")
@ApiModel(value = "InspectionItem对象", description = "InspectionItem对象")
public class InspectionItem extends  BasicEntity implements Serializable{

    /**
     * Kept at 1 so serialized items stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID=1L;

    /**
     * 检查项名称
     */
	@ApiModelProperty(value="检查项名称")
    private String itemName;
    /**
     * 检查项目类型
     */
	@ApiModelProperty(value="检查项目类型")
    private String itemType;
    /**
     * 最高扣分
     */
	@ApiModelProperty(value="最高扣分")
    private Integer itemMark;
    /**
     * 检查对象
     */
	@ApiModelProperty(value="检查对象")
    private String itemTarget;
    /**
     * 检查项备注
     */
	@ApiModelProperty(value="检查项备注")
    private String itemRemark;
    /**
     * 展示顺序
     */
	@ApiModelProperty(value="展示顺序")
    private String itemSort;
    /**
     * 启用
     */
	@ApiModelProperty(value="启用")
    private String itemEnabled;



}
