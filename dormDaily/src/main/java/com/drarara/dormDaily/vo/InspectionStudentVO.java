/*
 * Extends the inspection-student entity with joined display fields (student, room, department,
 * major, class, item) and query inputs (time range, score bounds, department list) so one object
 * serves as both an API response and a filter. Lombok generates accessors, and its equals and
 * hashCode also use the parent's fields. Several id fields are written to JSON as strings by
 * ToStringSerializer.
 */
package com.drarara.dormDaily.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.dormDaily.entity.InspectionStudent;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * 个人卫生检查明细表视图实体类
 *
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InspectionStudentVO对象", description = "个人卫生检查明细表")
public class InspectionStudentVO extends InspectionStudent {
	/**
	 * Fixed serialization version id; changing it breaks reading instances serialized with the old
	 * value.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 学生姓名
	 */
	@ApiModelProperty(value = "学生姓名")
	private String studentName;
	/**
	 * 学生id
	 */
	@ApiModelProperty(value = "学生id")
	@JsonSerialize(using= ToStringSerializer.class)
	private String studentId;
    /**
     * 学生学号
     */
    @ApiModelProperty(value = "学生学号")
    private String studentNo;
    /**
     * 学生性别
     */
    @ApiModelProperty(value = "学生性别")
    private String studentSex;

	/**
     * 区域id
     */
	@ApiModelProperty(value = "区域id")
	@JsonSerialize(using= ToStringSerializer.class)
	private String areaId;
    /**
     * 楼层id
     */
	@ApiModelProperty(value = "楼层id")
	@JsonSerialize(using= ToStringSerializer.class)
	private String floorId;
	/**
	 * 房间id
	 */
	@ApiModelProperty(value = "房间id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long roomId;
	/**
	 * 房间性别
	 */
	@ApiModelProperty(value = "房间性别")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long roomSex;
	/**
	 * 床位信息
	 */
	@ApiModelProperty(value = "床位信息")
	private String bedInfo;

    /**
     * 快捷查询
     */
    @ApiModelProperty(value = "快捷查询")
    private String queryKey;
	/**
     * 院系id
     */
	@ApiModelProperty(value = "院系id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long deptId;
    /**
     * 专业id
     */
	@ApiModelProperty(value = "专业id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long majorId;
    /**
     * 所属年级
     */
	@ApiModelProperty(value = "所属年级")
	@JsonSerialize(using= ToStringSerializer.class)
	private Integer grade;
    /**
     * 班级id
     */
	@ApiModelProperty(value = "班级id")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long classId;
	/**
	 * 院系名称
	 */
	@ApiModelProperty(value = "院系名称")
	private String deptName;
	/**
	 * 院系代码
	 */
	@ApiModelProperty(value = "院系代码")
	private String deptCode;
	/**
	 * 专业名称
	 */
	@ApiModelProperty(value = "专业名称")
	private String majorName;
	/**
	 * 专业代码
	 */
	@ApiModelProperty(value = "专业代码")
	private String majorCode;
	/**
	 * 班级名称
	 */
	@ApiModelProperty(value = "班级名称")
	private String className;
	/**
	 * 班级代码
	 */
	@ApiModelProperty(value = "班级代码")
	private String classCode;
	/**
	 * 检查项名称
	 */
	@ApiModelProperty(value = "检查项名称")
	private String itemName;

	/**
	 * Free-text remark shown with the check result.
	 */
	@ApiModelProperty(value = "备注")
	private String checkRemark;

	/**
	 * Both patterns are date-only, so JSON output carries year, month and day without the time of
	 * day. DateTimeFormat governs Spring parameter binding, and JsonFormat governs Jackson.
	 */
	@ApiModelProperty(value = "检查时间")
	@DateTimeFormat(pattern="yyyy-MM-dd")
	@JsonFormat(pattern = "yyyy-MM-dd")
	private LocalDateTime checkTime;

    /**
     * Photo reference kept as text.
     */
    @ApiModelProperty(value = "照片")
    private String bedPhoto;
	/**
	 * 主键
	 */
	@ApiModelProperty(value = "主键")
	@JsonSerialize(using= ToStringSerializer.class)
	private Long inspectionId;

    /**
     * Start and end bounds stay plain strings; this class enforces no format on them.
     */
    @ApiModelProperty(value = "查询开始时间")
    private String startTime;
    @ApiModelProperty(value = "查询结束时间")
    private String endTime;
    /**
     * Boxed so either score bound can be null when the request omits it.
     */
    @ApiModelProperty(value = "检查结果查询最小分值")
    private Integer minPoints;
    @ApiModelProperty(value = "检查结果查询最大分值")
    private Integer maxPoints;
    /**
     * Name of the user who registered the record.
     */
    @ApiModelProperty(value = "登记人姓名")
    private String createUserName;

	/**
	 * Several department ids for filtering at once; unlike deptId, these are not serialized as
	 * strings.
	 */
	@ApiModelProperty(value = "学院")
	private List<Long> deptIds;

	/**
	 * Date kept as text, separate from checkTime.
	 */
	@ApiModelProperty(value = "日期")
	private String date;

	/**
	 * Deduction for the item, held as a string rather than a number.
	 */
	@ApiModelProperty(value = "扣分")
	private String itemMark;
}
