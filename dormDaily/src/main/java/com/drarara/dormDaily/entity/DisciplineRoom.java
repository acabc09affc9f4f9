/*
 * Maps one row of dorm_discipline_room, which records that a room was cited for a discipline item,
 * with a remark, a proof photo, the school year and the semester. Other inherited fields come from
 * BasicEntity. roomId and itemId are written to JSON as strings so large Long keys keep full
 * precision. disciplineTime holds a date only, read and written as "yyyy-MM-dd".
 */
package com.drarara.dormDaily.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.time.LocalDate;

import lombok.Data;

import org.springblade.core.mp.basic.BasicEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 宿舍违纪表 实体类
 */
@Data
@TableName("dorm_discipline_room")
@ApiModel(value = "DisciplineRoom对象", description = "宿舍违纪表")
public class DisciplineRoom  extends BasicEntity  implements Serializable{

	/**
	 * A fixed value means the inherited and local field changes do not alter the serialized class
	 * identity.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 宿舍ID
	 */
		@ApiModelProperty(value = "违纪宿舍")
		@JsonSerialize(using = ToStringSerializer.class)
		private Long roomId;
	/**
	 * 违纪事项ID
	 */
		@ApiModelProperty(value = "违纪事项")
		@JsonSerialize(using = ToStringSerializer.class)
		private Long itemId;
	/**
	 * 违纪时间
	 */
		@ApiModelProperty(value = "违纪时间")
		@DateTimeFormat(pattern = "yyyy-MM-dd")
		@JsonFormat(pattern = "yyyy-MM-dd")
		private LocalDate disciplineTime;
	/**
	 * 备注信息
	 */
		@ApiModelProperty(value = "备注信息")
		private String disciplineRemark;
	/**
	 * 照片
	 */
		@ApiModelProperty(value = "证明图片")
		private String disciplinePhoto;
	/**
	 * 学年
	 */
		@ApiModelProperty(value = "学年")
		private String schoolYear;
	/**
	 * 学期
	 */
		@ApiModelProperty(value = "学期")
		private String schoolSemester;

}
