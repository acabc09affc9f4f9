/*
 * Carries one dormitory inspection registration between client and server: the room checked,
 * optional bed, student and department ids, the check time, a list of InspectRegisterItemDTO
 * entries, a photo, a remark, deduction points and a checked flag. Id fields are written to JSON
 * as strings so large Long values keep full precision in JavaScript clients. checkTime uses
 * "yyyy-MM-dd HH:mm:ss" for both request parameter binding and JSON. The NotNull rules on
 * inspectionType and roomId apply only where a caller runs Bean Validation, and an empty string
 * still passes them.
 */
package com.drarara.dormDaily.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field listed below.
 */
@Data
@ApiModel(value = "检查登记数据传输对象", description = "检查登记数据传输对象")
public class InspectRegisterDTO implements Serializable {

	/**
	 * A fixed value keeps Java serialization from rejecting older streams when fields change.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 宿舍检查Id
	 */
	@ApiModelProperty(value = "宿舍检查Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long inspectionId;

	/**
	 * 检查对象
	 */
	@NotNull(message = "检查对象不能为空")
	@ApiModelProperty(value = "检查对象")
	private String inspectionType;

	/**
	 * 检查的宿舍Id
	 */
	@NotNull(message = "宿舍id不能为空")
	@ApiModelProperty(value = "宿舍Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long roomId;

	/**
	 * 检查的床位Id
	 */
	@ApiModelProperty(value = "床位Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long bedId;

	/**
	 * 检查的学生Id
	 */
	@ApiModelProperty(value = "学生Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long studentId;

	/**
	 * 检查院系Id
	 */
	@ApiModelProperty(value = "检查院系Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long deptId;

	/**
	 * 检查时间
	 */
	@ApiModelProperty(value = "检查时间")
	@DateTimeFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	private LocalDateTime checkTime;

	/**
	 * 检查列表
	 */
	@ApiModelProperty(value = "检查列表")
	private List<InspectRegisterItemDTO> inspections;

	/**
	 * 照片
	 */
	@ApiModelProperty(value = "照片")
	private String photo;

	/**
	 * 备注
	 */
	@ApiModelProperty(value = "备注")
	private String remark;

	/**
	 * 公共/个人 扣分
	 */
	@ApiModelProperty(value = "公共/个人 扣分")
	private Integer deductPoints;

	/**
	 * 检查标志 1已检查 0未检查
	 */
	@ApiModelProperty(value = "检查标志 1已检查 0未检查")
	private Integer checked;
}
