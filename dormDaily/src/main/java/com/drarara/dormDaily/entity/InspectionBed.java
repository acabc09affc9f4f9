/*
 * Holds one row of dorm_inspection_bed: a bed hygiene check that links an inspection, a bed and a
 * student by id and carries a photo string, a remark and the bed's deducted points. Lombok @Data
 * generates accessors, equals, hashCode and toString. The three Long ids go to JSON as strings so
 * JavaScript clients keep large values exact.
 */
package com.drarara.dormDaily.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

import lombok.Data;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * InspectionBed对象
 *
 */

@Data
@TableName("dorm_inspection_bed")
@ApiModel(value = "InspectionBed对象", description = "床位卫生检查")
public class InspectionBed extends  BasicEntity implements Serializable{

    /**
     * Fixed at 1 so serialized instances stay readable across builds; changing it makes earlier
     * serialized objects fail to deserialize.
     */
    private static final long serialVersionUID=1L;

    /**
     * 检查Id
     */
	@ApiModelProperty(value="检查Id")
	@JsonSerialize(using = ToStringSerializer.class)
    private Long inspectionId;
    /**
     * 床位Id
     */
	@ApiModelProperty(value="床位Id")
	@JsonSerialize(using = ToStringSerializer.class)
    private Long bedId;
    /**
     * 学生Id
     */
	@ApiModelProperty(value="学生Id")
	@JsonSerialize(using = ToStringSerializer.class)
    private Long studentId;
    /**
     * 照片
     */
	@ApiModelProperty(value="照片")
    private String bedPhoto;
    /**
     * 备注
     */
	@ApiModelProperty(value="备注")
    private String checkRemark;
    /**
     * 床位扣分
     */
	@ApiModelProperty(value="床位扣分")
    private Integer deductPointsBed;



}
