/*
 * Handles approval-workflow callbacks for holiday-stay requests, keeping one StayHoildays row per
 * process instance. After the flow id and approval status are checked, an existing row for the
 * same processInstanceId only has its status updated. A new request instead resolves the student
 * number through the base-data client and copies the form fields into a new row. In that row the
 * holiday code becomes a name, attachment URLs are joined, and the bed id is taken from a
 * bracketed list.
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
import com.drarara.dormDaily.entity.StayHoildays;
import com.drarara.dormDaily.service.IStayHoildaysService;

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
 * @Description: 假期住宿接口
 */
@RestController
@AllArgsConstructor
@RequestMapping("/v1/event/stayhoilday")
@Api(value = "假期住宿接口", tags = "")
@Slf4j
public class ApiFlowStayHoildayOutController {

	/**
	 * Persists and looks up holiday-stay rows by flow id.
	 */
	private IStayHoildaysService stayHoildaysService;
	/**
	 * Remote client that resolves the submitted student number to a student id.
	 */
	private IStudentClient studentClient;

	@ApiLog("假期住宿保存")
	@PostMapping("/save")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "假期住宿保存", notes = "")
	public R save(@RequestBody String params, String approvalStatus) {
		JSONObject json =  JSONObject.parseObject(params);
		String flowId = json.getString("processInstanceId");
		// approvalStatus is a request parameter and the flow id comes from the body; if either is
		// blank, the request is rejected before any lookup.
		if(StrUtil.hasBlank(flowId,approvalStatus)) {
			return R.fail("流程id,审批状态不能为空");
		}
		//判断是否存在
		String studentNo = json.getString("studentNo");
		// Looking up by flow id turns a repeated callback into a status update rather than a
		// duplicate insert.
		StayHoildays stayHoildays = stayHoildaysService.getOne(Wrappers.<StayHoildays>lambdaQuery().eq(StayHoildays :: getFlowId,flowId));
		if(stayHoildays != null ) {
			stayHoildays.setApprovalStatus(approvalStatus);
			return R.status(stayHoildaysService.updateById(stayHoildays));
		}
		//判断学生
		R<StudentDTO> stuR = studentClient.getStudentByNo(studentNo);
		// If the remote student lookup fails, the request ends with a generic failure and nothing
		// is saved.
		if(stuR.isSuccess()) {
			stayHoildays = new StayHoildays();
			stayHoildays.setFlowId(flowId);
			stayHoildays.setFfid(json.getString("ffid"));
			stayHoildays.setStudentId(stuR.getData().getId());
			stayHoildays.setHolidaysReason(json.getString("holidaysReason"));
			String holidaysName = "寒假";
			// Only the code "2" selects the summer-holiday name; every other value, including a
			// missing one, keeps the winter-holiday default.
			if("2".equals(json.getString("holidaysName"))){
				holidaysName = "暑假";
			}
			stayHoildays.setHolidaysName(holidaysName);
			stayHoildays.setFamilyKnow(json.getString("familyKnow"));
			//处理文件附件
			JSONArray  holidaysFileArray = json.getJSONArray("holidaysFile");
			// Each URL is followed by a comma, so two files "a.png" and "b.png" are stored as
			// "a.png,b.png,".
			StringBuilder  file = new StringBuilder();
			if(holidaysFileArray != null) {
				for(int i = 0 ; i < holidaysFileArray.size();i++){
					String url = holidaysFileArray.getJSONObject(i).getString("url");
					file.append(url).append(",");
				}
			}
			stayHoildays.setHolidaysFile(file.toString());
			//处理辅导员说明字段
			if(StringUtil.isNotBlank(json.getString("counselorExplain"))){
				stayHoildays.setCounselorExplain(json.getString("counselorExplain"));
			}
			//获取宿舍信息
			if(StringUtil.isNotBlank(json.getString("bedId"))){
				// ["12","34","56"] is stripped to 12,34,56 and the last id, 56, is kept; a
				// non-numeric last element makes Long.valueOf throw.
				String bedStr = json.getString("bedId").replaceAll("\"","").replaceAll("\\[","").replaceAll("\\]","");
				if(StringUtil.isNotBlank(bedStr)) {
					String[] bedArr = bedStr.split(",");
					String bedId = bedArr[bedArr.length -1];
					stayHoildays.setBedId(Long.valueOf(bedId));
				}

			}

			// The student is also recorded as the creator, with the current time as the creation
			// time.
			stayHoildays.setCreateUser(stuR.getData().getId());
			stayHoildays.setCreateTime(DateUtil.now());
			stayHoildays.setApprovalStatus(approvalStatus);
			return R.status(stayHoildaysService.save(stayHoildays));
		}else {
			return R.fail("获取学生出错");
		}
	}
}
