/*
 * Validates each parsed row of a hygiene inspection spreadsheet and saves the accepted rows in one
 * batch after reading ends. check resolves the room and checker ids through the Feign clients and
 * writes them onto the row, then tests the date, the deductions and same-day duplicates. The first
 * failing test becomes the row's error. A failed batch save moves every buffered row into the
 * inherited errorList.
 */
package com.drarara.dormDaily.excel.listener;

import com.alibaba.excel.context.AnalysisContext;
import com.drarara.basedata.excel.utils.ExcelImportListener;
import com.drarara.basedata.feign.IRoomsClient;
import com.drarara.basedata.feign.ITeacherStudentClient;
import com.drarara.dormDaily.excel.template.InspectionTemplate;
import com.drarara.dormDaily.service.IInspectionItemService;
import com.drarara.dormDaily.service.IInspectionService;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.api.R;

/**
 * 卫生检查结果导入监听：校验每一行，合格的行保存，不合格的行带原因留作错误导出
 */
public class InspectionTemplateReadListener extends ExcelImportListener<InspectionTemplate> {

	private final BladeUser user;
	private final IInspectionService inspectionService;
	private final IRoomsClient roomsClient;
	private final ITeacherStudentClient teacherStudentClient;
	/**
	 * Both item totals are read once in the constructor, so every row of one import is checked
	 * against the same two limits.
	 */
	private final int roomItemMax;
	private final int bedItemMax;
	/**
	 * Rows that passed check, held here until doAfterAllAnalysed saves them in one call.
	 */
	private final List<InspectionTemplate> list = new ArrayList<>();

	public InspectionTemplateReadListener(BladeUser user, IInspectionItemService inspectionItemService, IInspectionService inspectionService,
										  IRoomsClient roomsClient, ITeacherStudentClient teacherStudentClient) {
		this.user = user;
		this.inspectionService = inspectionService;
		this.roomsClient = roomsClient;
		this.teacherStudentClient = teacherStudentClient;
		this.roomItemMax = inspectionItemService.roomItemMax();
		this.bedItemMax = inspectionItemService.bedItemMax();
	}

	@Override
	public void invoke(InspectionTemplate template, AnalysisContext context) {
		String error = check(template);
		if (error == null) {
			list.add(template);
		} else {
			template.setErrorMsg(error);
			errorList.add(template);
		}
	}

	private String check(InspectionTemplate template) {
		// The room lookup runs first and returns on failure, so a row with both a bad room and a
		// bad checker reports only the room.
		R<Long> room = roomsClient.getRoomIdByName(template.getBuildingName(), template.getRoomName());
		if (!room.isSuccess() || room.getData() == null) {
			return "房间不存在";
		}
		template.setRoomId(room.getData());
		R<Long> checker = teacherStudentClient.getUserIdByNo(template.getUserNo());
		if (!checker.isSuccess() || checker.getData() == null) {
			return "检查人不存在";
		}
		template.setUserId(checker.getData());
		int deductPoints;
		int deductPointsRoom;
		try {
			// LocalDate.parse accepts only ISO yyyy-MM-dd; a slash-separated date, text in a
			// deduction cell or an empty cell throws DateTimeParseException, NumberFormatException
			// or NullPointerException, and all of them are caught here.
			LocalDate.parse(template.getCheckTime());
			deductPoints = Integer.parseInt(template.getDeductPoints());
			deductPointsRoom = Integer.parseInt(template.getDeductPointsRoom());
		} catch (RuntimeException e) {
			return "检查日期或扣分格式错误";
		}
		// Example: with roomItemMax 20, a room deduction of 20 passes and 21 is rejected; the
		// personal deduction is held to bedItemMax in the same way.
		if (deductPointsRoom > roomItemMax || deductPoints > bedItemMax) {
			return "扣分超过检查项总分";
		}
		// Needs the roomId set above, so it can only run after the room lookup has succeeded.
		if (inspectionService.queryInspectionByCheckTime(template.getRoomId(), template.getCheckTime()) != null) {
			return "该房间当天已检查";
		}
		return null;
	}

	@Override
	public void doAfterAllAnalysed(AnalysisContext context) {
		// isEmpty short-circuits, so a file with no valid rows never calls importExcel; a false
		// result marks the whole batch because no per-row outcome is returned.
		if (!list.isEmpty() && !inspectionService.importExcel(list, user)) {
			list.forEach(template -> template.setErrorMsg("保存失败"));
			errorList.addAll(list);
		}
	}
}
