/*
 * Maps one dorm_team_leave_and_back row: a group leave with type, name, reason, time span and
 * approval status, plus the return step recorded in isApplyBack, isBack, backContent and backTime,
 * filed under a school year and term.
 */
package com.drarara.dormDaily.entity;

import com.baomidou.mybatisplus.annotation.TableName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

import org.springblade.core.mp.basic.BasicEntity;

/**
 * 集体请销假 实体类
 */
@Data
@TableName("dorm_team_leave_and_back")
@ApiModel(value = "TeamLeaveAndBack对象", description = "集体请销假")
public class TeamLeaveAndBack extends BasicEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	@ApiModelProperty(value = "租户Id")
	private String tenantId;

	@ApiModelProperty(value = "外出类型")
	private String leaveType;

	@ApiModelProperty(value = "外出名称")
	private String leaveName;

	/**
	 * Times here are java.util.Date, whereas the stay entities keep theirs as strings.
	 */
	@ApiModelProperty(value = "开始时间")
	private Date startTime;

	@ApiModelProperty(value = "结束时间")
	private Date endTime;

	@ApiModelProperty(value = "外出原因")
	private String leaveReason;

	@ApiModelProperty(value = "数据来源")
	private String dataSources;

	@ApiModelProperty(value = "审批状态")
	private String approvalStatus;

	/**
	 * isBack and isApplyBack are String flags whose values are set by callers and the table, not
	 * checked here.
	 */
	@ApiModelProperty(value = "是否销假")
	private String isBack;

	@ApiModelProperty(value = "是否申请销假")
	private String isApplyBack;

	@ApiModelProperty(value = "销假说明")
	private String backContent;

	@ApiModelProperty(value = "销假时间")
	private Date backTime;

	@ApiModelProperty(value = "学年")
	private String schoolYear;

	@ApiModelProperty(value = "学期")
	private String schoolTerm;
}
