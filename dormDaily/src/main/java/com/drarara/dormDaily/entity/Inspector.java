/*
 * Maps a row of dorm_inspector, tying the id in inspector to a text inspection scope, an enabled
 * flag and a remark. Lombok @Data generates the accessors. That Long id is written to JSON as a
 * string so JavaScript clients keep large ids exact.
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
 * Inspector对象
 *
 */

@Data
@TableName("dorm_inspector")
@ApiModel(value = "Inspector对象", description = "检查人员表")
public class Inspector extends BasicEntity implements Serializable{

    /**
     * Fixed version for Java serialization; changing it breaks reading earlier serialized objects.
     */
    private static final long serialVersionUID=1L;

    /**
     * 检查人
     */
    @JsonSerialize(using = ToStringSerializer.class)
	@ApiModelProperty(value="检查人")
    private Long inspector;
    /**
     * 检查范围
     */
	@ApiModelProperty(value="检查范围")
    private String inspectScope;
    /**
     * 是否启用
     */
	@ApiModelProperty(value="是否启用")
    private String isEnabled;
    /**
     * 备注
     */
	@ApiModelProperty(value="备注")
    private String remark;



}
