/*
 * Extends the inspection entity with extra fields for dormitory hygiene inspections, used both to
 * return results and to carry query filters. Lombok @Data generates the accessors, and
 * @EqualsAndHashCode(callSuper = true) makes equality include the inherited entity fields. Long
 * identifiers are written to JSON as strings through ToStringSerializer.
 */
package com.drarara.dormDaily.vo;

import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.drarara.dormDaily.entity.Inspection;
import com.drarara.dormDaily.entity.InspectionBed;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
* @Description InspectionVO实体
**/
@Data
@EqualsAndHashCode(callSuper = true)
@ApiModel(value = "InspectionVO对象", description = "卫生检查")
public class InspectionVO  extends Inspection {
	private static final long serialVersionUID = 1L;

	@ApiModelProperty("房间信息")
	private String roomInfo;

	@ApiModelProperty("及格情况")
	private String passInfo;

	@ApiModelProperty("得分")
	private Integer score;

	/**
	 * ToStringSerializer writes the Long as a JSON string, so ids above 2^53 reach JavaScript
	 * clients without losing precision.
	 */
	@ApiModelProperty("班级Id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long classId;



	@ApiModelProperty("班级Ids")
	private String classIds;

	/**
	 * Raw List with no element type, so Jackson fills it with whatever the JSON holds; for
	 * example, numbers arrive as Integer or Long depending on size.
	 */
	@ApiModelProperty("班级Ids")
	private List classIdList;

	@ApiModelProperty("班级名称")
	private String className;

	@ApiModelProperty("宿舍检查Id")

	@JsonSerialize(using =ToStringSerializer.class)
	private Long inspectionId;

	@ApiModelProperty("总得分")
	private Integer totalPoint;

	@ApiModelProperty("区域id")
	@JsonSerialize(using =ToStringSerializer.class)
	private String areaId;

	@ApiModelProperty("楼层id")
	@JsonSerialize(using = ToStringSerializer.class)
	private String floorId;


	@ApiModelProperty("房间id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long roomId;

	@ApiModelProperty("检查人姓名")
	private String createUserName;

	@ApiModelProperty("检查时间")
	private String selectTime;

	@ApiModelProperty("检查月份")
	private String checkMonth;

	@ApiModelProperty("床位检查列表")
	private List<InspectionBed> listBed;	//床位检查信息

	@ApiModelProperty("房间扣分详情")
	private List<InspectionRoomVO> listInspectionRoom;	//房间检查信息（Vo）

	@ApiModelProperty("检查结果")
	private String level;

	@ApiModelProperty("检查结果查询回传")
	private String levelValue;

	/**
	 * Together with levelMax, this bounds a score range for filtering by result level.
	 */
	@ApiModelProperty("检查结果查询最小分值")
	private Integer levelMin;

	@ApiModelProperty("检查结果查询最大分值")
	private Integer levelMax;

	@ApiModelProperty("查询开始时间")
	private String startTime;

	@ApiModelProperty("查询结束时间")
	private String endTime;

	@ApiModelProperty("辅导员带班情况")
	private List<com.drarara.basedata.entity.Class> classList;

	@ApiModelProperty("学号/姓名")
	private String studentInfo;

	@ApiModelProperty("性别")
	private String sex;

	@ApiModelProperty("排序")
	private String byOrder;

	@ApiModelProperty("分数段")
	private String scoreLevel;

	/**
	 * Raw Map elements, so keys and values carry no declared types.
	 */
	@ApiModelProperty("分数段")
	private List<Map> scoreList;

	@ApiModelProperty("快捷查询")
	private String queryKey;

	@ApiModelProperty("学生id")
	@JsonSerialize(using = ToStringSerializer.class)
	private Long studentId;

	@ApiModelProperty("学院id")
	@JsonSerialize(using =ToStringSerializer.class)
	private Long checkDeptId;

	@ApiModelProperty("日期")
	private String date;

	/**
	 * Typed as Long, unlike classIdList, so each element binds as a Long.
	 */
	@ApiModelProperty("班级")
	private List<Long> classLongIds;

	/**
	 * Same element type as listInspectionRoom, but labelled as deduction details for public areas
	 * rather than rooms.
	 */
	@ApiModelProperty("公共区域扣分明细")
	private List<InspectionRoomVO> inspectionRoom;

	@ApiModelProperty("个人")
	private List<InspectionBedVO> inspectionBedVO;



}
