/*
 * Maps one row of dorm_inspection, a hygiene check of a room by a checking user, with a photo, a
 * remark, and separate room and personal deduction points. checkTime is held as a LocalDateTime
 * but exchanged as a plain "yyyy-MM-dd" date. On output, JsonFormat writes only the date part. On
 * input, the nested CheckDayDeserializer turns the incoming date into midnight of that day, so a
 * date-only value can become a LocalDateTime. Long ids go out as JSON strings, and deptId is
 * marked deprecated.
 */
package com.drarara.dormDaily.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.JsonDeserializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.time.LocalDate;
import java.time.LocalDateTime;

import lombok.Data;

import org.springblade.core.mp.basic.BasicEntity;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * 卫生检查 实体类
 */
@Data
@TableName("dorm_inspection")
@ApiModel(value = "Inspection对象", description = "卫生检查")
public class Inspection  extends BasicEntity  implements Serializable{

	/**
	 * A fixed value keeps serialized instances compatible when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 检查宿舍
	 */
		@ApiModelProperty(value = "宿舍Id")
		@JsonSerialize(using = ToStringSerializer.class)
		private Long roomId;
	/**
	 * 检查院系ID
	 */
	@Deprecated
		@ApiModelProperty(value = "检查院系Id")
		@JsonSerialize(using = ToStringSerializer.class)
		private Long deptId;
	/**
	 * 检查人
	 */
		@ApiModelProperty(value = "检查人")
		@JsonSerialize(using = ToStringSerializer.class)
		private Long checkUser;
	/**
	 * 检查时间
	 */
		@ApiModelProperty(value = "检查时间")
		@DateTimeFormat(pattern = "yyyy-MM-dd")
		@JsonFormat(pattern = "yyyy-MM-dd")
		@JsonDeserialize(using = CheckDayDeserializer.class)
		private LocalDateTime checkTime;
	/**
	 * 房间检查照片
	 */
		@ApiModelProperty(value = "房间检查照片")
		private String roomPhoto;
	/**
	 * 宿舍备注
	 */
		@ApiModelProperty(value = "宿舍备注")
		private String checkRemark;
	/**
	 * 房间扣分
	 */
		@ApiModelProperty(value = "房间扣分")
		private Integer deductPointsRoom;
	/**
	 * 个人扣分
	 */
		@ApiModelProperty(value = "个人扣分")
		private Integer deductPoints;

	/**
	 * 检查时间 "yyyy-MM-dd" 读作当天 00:00
	 */
	public static class CheckDayDeserializer extends JsonDeserializer<LocalDateTime> {
		/**
		 * Parses the field as a LocalDate first and then widens it, so any time of day sent by a
		 * client has no place to go.
		 */
		@Override
		public LocalDateTime deserialize(JsonParser parser, DeserializationContext context) throws IOException {
			// Delegates to the mapper's own LocalDate deserializer, so parsing rules and errors
			// for bad input are whatever that deserializer does.
			LocalDate day = context.readValue(parser, LocalDate.class);
			// A null result stays null instead of failing on atStartOfDay. A parsed day becomes
			// that same day at 00:00:00.
			return day == null ? null : day.atStartOfDay();
		}
	}

}
