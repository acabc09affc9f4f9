/*
 * Receives approval-workflow callbacks for delayed-stay requests and keeps one StayDelay row per
 * process instance. The JSON body is parsed by hand. If a row with the same processInstanceId
 * already exists, only its approval status is changed. Otherwise the student is looked up by
 * number through the base-data client and a new row is built from the form fields. Attachment URLs
 * are joined into one string, and array punctuation is stripped from the bed and date fields
 * before their values are used.
 */
package com.drarara.dormDaily.api;

import cn.hutool.core.util.StrUtil;

import com.alibaba.csp.sentinel.util.StringUtil;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.dto.StudentDTO;
import com.drarara.basedata.feign.IStudentClient;
import com.drarara.dormDaily.entity.StayDelay;
import com.drarara.dormDaily.service.IStayDelayService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.DateUtil;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 
 * @Description: 返回延迟住宿接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/event/delay")
@Api(value = "延迟住宿", tags = "")
@Slf4j
public class ApiFlowDelayController {

	/**
	 * Persists and looks up delay rows by flow id.
	 */
	private IStayDelayService stayDelayService;
	/**
	 * Remote client used to turn the submitted student number into a student id.
	 */
	private IStudentClient studentClient;

	@ApiLog("延迟住宿保存")
	@PostMapping("/save")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "延迟住宿保存", notes = "")
	public R save(@RequestBody String params, String approvalStatus) {
		JSONObject json =  JSONObject.parseObject(params);
		String flowId = json.getString("processInstanceId");
		// approvalStatus comes from a request parameter, not from the JSON body, and both values
		// must be non-blank before anything is read or written.
		if(StrUtil.hasBlank(flowId,approvalStatus)) {
			return R.fail("流程id,审批状态不能为空");
		}
		//判断是否存在
		String studentNo = json.getString("username");
		// Matching on the flow id means a repeated callback for the same process updates the
		// status instead of inserting a second row.
		StayDelay delay = stayDelayService.getOne(Wrappers.<StayDelay>lambdaQuery().eq(StayDelay :: getFlowId,flowId));
		if(delay != null ) {
			delay.setApprovalStatus(approvalStatus);
			return R.status(stayDelayService.updateById(delay));
		}
		//判断学生
		R<StudentDTO> stuR = studentClient.getStudentByNo(studentNo);
		if(stuR.isSuccess()) {
			delay = new StayDelay();
			delay.setFlowId(flowId);
			delay.setFfid(json.getString("ffid"));
			delay.setStudentId(stuR.getData().getId());
			delay.setDelayReason(json.getString("holidaysReason"));
			delay.setStudentPhone(json.getString("studentPhone"));
			//处理文件附件 延迟住宿证明
			JSONArray  delayFileArray = json.getJSONArray("delayFidle");
			// Each URL is followed by a comma, so "a.png" and "b.png" give "a.png,b.png,"; a
			// missing or empty array gives an empty string.
			StringBuilder  file = new StringBuilder();
			if(delayFileArray != null) {
				for(int i = 0 ; i < delayFileArray.size();i++){
					String url = delayFileArray.getJSONObject(i).getString("url");
					file.append(url).append(",");
				}
			}
			delay.setDelayFile(file.toString());
			//处理住宿信息
			if(StringUtil.isNotBlank(json.getString("bedId"))){
				// Quotes and brackets are removed, so ["12","34","56"] becomes 12,34,56 and the
				// last element, 56, is stored; Long.valueOf throws NumberFormatException if that
				// element is not numeric.
				String bedStr = json.getString("bedId").replaceAll("\"","").replaceAll("\\[","").replaceAll("\\]","");
				if(StringUtil.isNotBlank(bedStr)) {
					String[] bedArr = bedStr.split(",");
					String bedId = bedArr[bedArr.length -1];
					delay.setBedId(Long.valueOf(bedId));
				}

			}
			//处理日期
			if(StringUtil.isNotBlank(json.getString("yqsj"))){
				// ["2020-01-01","2020-01-10"] gives a start of 2020-01-01 and an end of
				// 2020-01-10; a single value sets both.
				String timeStr = json.getString("yqsj").replaceAll("\"","").replaceAll("\\[","").replaceAll("\\]","");
				if(StringUtil.isNotBlank(timeStr)) {
					String[] timeArr = timeStr.split(",");
					delay.setStartTime(timeArr[0]);
					delay.setEndTime(timeArr[timeArr.length -1]);
				}
			}
			delay.setApprovalStatus(approvalStatus);
			// The creator is recorded as the student, taken from the same lookup result as
			// studentId.
			delay.setCreateUser(stuR.getData().getId());
			delay.setCreateTime(DateUtil.now());
			return R.status(stayDelayService.save(delay));
		}else {
			return R.fail("获取学生出错");
		}
	}
}
