/*
 * Handles group leave requests and their return step, driven by workflow forms passed as string
 * maps. flowTeamLeave and flowTeamBack dispatch on "type": "add" or "edit" saves the form,
 * "approve" sets the approval status, and any other type fails. Saving a leave writes the header
 * row and then replaces its student links through the student service. Applying for return marks
 * the record as applied and pending again, and approving it with status "1" marks the group as
 * returned; back() marks the return directly without approval. The page query adds comma-joined
 * class names for each row.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.basedata.entity.SchoolCalendar;
import com.drarara.basedata.feign.ISchoolCalendarClient;
import com.drarara.dormDaily.constant.CommonConstant;
import com.drarara.dormDaily.entity.TeamLeaveAndBack;
import com.drarara.dormDaily.entity.TeamLeaveStudent;
import com.drarara.dormDaily.mapper.TeamLeaveAndBackMapper;
import com.drarara.dormDaily.service.ITeamLeaveAndBackService;
import com.drarara.dormDaily.service.ITeamLeaveStudentService;
import com.drarara.dormDaily.vo.TeamLeaveAndBackVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.AuthUtil;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.constant.BladeConstant;
import org.springblade.core.tool.utils.DateUtil;
import org.springblade.core.tool.utils.StringUtil;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 外出统计管理表 服务实现类
 */
@Service
public class TeamLeaveAndBackServiceImpl extends BasicServiceImpl<TeamLeaveAndBackMapper, TeamLeaveAndBack> implements ITeamLeaveAndBackService {
	/**
	 * Owns the student rows linked by teamLeaveId; used for class names and for replacing links on
	 * save.
	 */
	@Autowired
	private ITeamLeaveStudentService teamLeaveStudentService;
	/**
	 * Supplies the current school year and term stamped on each saved leave.
	 */
	@Autowired
	private ISchoolCalendarClient schoolCalendarClient;
	@Override
	public IPage<TeamLeaveAndBackVO> selectTeamLeaveAndBackPage(IPage<TeamLeaveAndBackVO> page, TeamLeaveAndBackVO teamLeaveAndBack) {
		if(StrUtil.isNotBlank(teamLeaveAndBack.getQueryKey())){
			teamLeaveAndBack.setQueryKey("%"+teamLeaveAndBack.getQueryKey()+"%");
		}
		List<TeamLeaveAndBackVO> list = baseMapper.selectTeamLeaveAndBackPage(page, teamLeaveAndBack);
		list.stream().forEach(vo ->{
			// One query per row; class names are joined with ",", e.g. "A,B".
			List<com.drarara.basedata.entity.Class> classList = teamLeaveStudentService.selectClassByTeamLeaveId(vo.getId());
			String className=classList.stream().map(c->c.getClassName()).collect(Collectors.joining(","));
			vo.setClassName(className);
		});
		return page.setRecords(list);
	}

	/**
	 * The "type" key picks the step; a missing or unknown type falls through to a failure result.
	 */
	@Override
	public R flowTeamLeave(Map<String, String> applyMap){
		String type = applyMap.get("type");
		if("add".equals(type)||"edit".equals(type)){//申请流程表单
			return saveFlowTeamLeave(applyMap,type);
		}else if("approve".equals(type)){//审批流程表单
			return approveFlowTeamLeave(applyMap);
		}
		return R.fail("保存失败");
	}

	/**
	 * For add a new entity is built, for edit the row named by tableId is loaded; only non-blank
	 * form fields overwrite values.
	 */
	private R saveFlowTeamLeave(Map<String, String> applyMap,String type) {
		TeamLeaveAndBack entity = new TeamLeaveAndBack();
		// The student list is required before anything is loaded or saved.
		if(StrUtil.isBlank(applyMap.get("studentIds"))){
			return R.fail("未查询到学生信息");
		}
		if("edit".equals(type)){
			// Long.valueOf throws NumberFormatException if tableId is missing or not numeric.
			entity = getById(Long.valueOf(applyMap.get("tableId")));
			if(entity==null){
				return R.fail("未查询到请假申请");
			}
		}
		if(StrUtil.isNotBlank(applyMap.get("leaveType"))){
			entity.setLeaveType(applyMap.get("leaveType"));
		}
		if(StrUtil.isNotBlank(applyMap.get("leaveName"))){
			entity.setLeaveName(applyMap.get("leaveName"));
		}
		// Times are set only when both are present; the pattern yyyyMMddHH expects year, month,
		// day and hour with no separators, and a parse error returns a failure before anything is
		// saved.
		if(StrUtil.isNotBlank(applyMap.get("startTime"))&&StrUtil.isNotBlank(applyMap.get("endTime"))){
			try {
				String startTime= applyMap.get("startTime");
				String endTime= applyMap.get("endTime");
				SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHH");
				entity.setStartTime(df.parse(startTime));
				entity.setEndTime(df.parse(endTime));
			}catch (ParseException e){
				return R.fail("日期格式错误！");
			}
		}
		if(StrUtil.isNotBlank(applyMap.get("leaveReason"))){
			entity.setLeaveReason(applyMap.get("leaveReason"));
		}
		// Every save, edit included, resets the record to pending status "2", not returned and not
		// applied for return.
		entity.setDataSources(CommonConstant.DATE_SOURCES_FLOW);//线上
		entity.setApprovalStatus("2");//待审核
		entity.setIsBack(CommonConstant.IS_NO);
		entity.setTenantId(SecureUtil.getUser().getTenantId());
		entity.setIsDeleted(BladeConstant.DB_NOT_DELETED);
		entity.setIsApplyBack(CommonConstant.IS_NO);
		// If the calendar call fails, year and term keep their previous values, which are empty
		// for a new record.
		R<SchoolCalendar> r = schoolCalendarClient.getNowSchoolTerm();
		if(r.isSuccess()){
			String schoolYear = r.getData().getSchoolYear();
			String schoolTerm = r.getData().getSchoolTerm();
			entity.setSchoolYear(schoolYear);
			entity.setSchoolTerm(schoolTerm);//学年学期
		}

		if(saveOrUpdate(entity)){
			if("edit".equals(type)){
				// On edit the old student links are removed first, so the new list replaces them
				// instead of adding duplicates.
				teamLeaveStudentService.remove(Wrappers.<TeamLeaveStudent>lambdaQuery().eq(TeamLeaveStudent::getTeamLeaveId,entity.getId()));
			}
			// Ids are split on commas, e.g. "3,7" links students 3 and 7; a part that is not
			// numeric throws after the header row is already saved.
			String[] studentIds = applyMap.get("studentIds").split(",");
			List<TeamLeaveStudent> stuList=new ArrayList<>();
			for(int i=0;i<studentIds.length;i++){
				TeamLeaveStudent student=new TeamLeaveStudent();
				Long studentId=Long.valueOf(studentIds[i]);
				student.setStudentId(studentId);
				student.setTeamLeaveId(entity.getId());
				student.setIsDeleted(BladeConstant.DB_NOT_DELETED);
				student.setCreateUser(AuthUtil.getUserId());
				student.setCreateTime(DateUtil.now());
				stuList.add(student);
			}
			teamLeaveStudentService.saveBatch(stuList);
			return R.data(entity.getId());
		}
		return R.fail("申请失败");
	}

	private R approveFlowTeamLeave(Map<String, String> applyMap) {
		// Approval finds the record by applyTableId; a blank approvalStatus leaves the status as
		// it was, but the row is still updated.
		TeamLeaveAndBack entity = getById(Long.valueOf(applyMap.get("applyTableId")));
		if(entity==null){
			return R.fail("未查询到请假申请");
		}
		if(StringUtil.isNotBlank(applyMap.get("approvalStatus"))){
			entity.setApprovalStatus(applyMap.get("approvalStatus"));
		}
		if(updateById(entity)){
			return R.data(entity.getId());
		}
		return R.fail("审批失败");
	}

	@Override
	public R flowTeamBack(Map<String, String> applyMap) {
		String type = applyMap.get("type");
		if("add".equals(type)||"edit".equals(type)){//申请流程表单
			return saveFlowTeamBack(applyMap,type);
		}else if("approve".equals(type)){//审批流程表单
			return approveFlowTeamBack(applyMap);
		}
		return R.fail("保存失败");
	}

	private R saveFlowTeamBack(Map<String, String> applyMap,String type) {
		// The return step needs an existing leave record; it only adds return details to that
		// record.
		if(StrUtil.isBlank(applyMap.get("tableId"))){
			return R.fail("未查询到申请信息");
		}
		TeamLeaveAndBack entity=getById(Long.valueOf(applyMap.get("tableId")));
		if(entity==null){
			return R.fail("未查询到申请信息");
		}
		if(StrUtil.isNotBlank(applyMap.get("backContent"))){
			entity.setBackContent(applyMap.get("backContent"));
		}
		// Marks the return as applied and sets status "2" so the same approval step decides it;
		// backTime records when the return was applied for.
		entity.setIsApplyBack(CommonConstant.IS_YES);
		entity.setApprovalStatus("2");
		entity.setUpdateTime(DateUtil.now());
		entity.setBackTime(DateUtil.now());
		entity.setUpdateUser(AuthUtil.getUserId());
		if(saveOrUpdate(entity)){
			return R.data(entity.getId());
		}
		return R.fail("申请失败");
	}

	private R approveFlowTeamBack(Map<String, String> applyMap) {
		TeamLeaveAndBack entity = getById(Long.valueOf(applyMap.get("applyTableId")));
		if(entity==null){
			return R.fail("未查询到销假申请");
		}
		if(StringUtil.isNotBlank(applyMap.get("approvalStatus"))){
			// Only status "1" marks the group as returned; any other value just stores the status.
			if(applyMap.get("approvalStatus").equals("1")){
				entity.setIsBack(CommonConstant.IS_YES);
			}

			entity.setApprovalStatus(applyMap.get("approvalStatus"));
		}
		if(updateById(entity)){
			return R.data(entity.getId());
		}
		return R.fail("审批失败");
	}

	/**
	 * 销假
	 */
	@Override
	public boolean back(TeamLeaveAndBack teamLeaveAndBack) {
		// Marks the return at once without approval; only backContent is taken from the argument,
		// and an unknown id returns false.
		TeamLeaveAndBack byId = getById(teamLeaveAndBack.getId());
		if (byId==null){
			return false;
		}
		byId.setIsBack(CommonConstant.IS_YES);
		byId.setBackTime(DateUtil.now());
		byId.setBackContent(teamLeaveAndBack.getBackContent());
		return updateById(byId);
	}
}
