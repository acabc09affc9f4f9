/*
 * Service contract for room inspections, built on BasicService. It covers registering an
 * inspection and reading its room, bed and full details. It also gives paged room and teacher
 * records, a per-student listing by time, record dates, a room check and Excel import.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.dto.InspectRegisterDTO;
import com.drarara.dormDaily.entity.Inspection;
import com.drarara.dormDaily.excel.template.InspectionTemplate;
import com.drarara.dormDaily.vo.InspectionVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.tool.api.R;

public interface IInspectionService extends BasicService<Inspection> {

	IPage<InspectionVO> selectInspectionPage(IPage<InspectionVO> page, InspectionVO inspection);

	R inspectRegister(InspectRegisterDTO dto);

	/**
	 * 我的检查详情
	 *
	 * @param dto
	 * @return
	 */
	R inspectRegisterDetail(InspectRegisterDTO dto);

	InspectionVO inspectRoomDetail(InspectRegisterDTO dto);

	R inspectBedDetail(InspectRegisterDTO dto);

	R selectRoomCheckedRecord(IPage<InspectionVO> page, String roomInfo);

	R selectStudentCheckedRecord(String time);

	R selectTeacherCheckedRecord(IPage<InspectionVO> page, InspectionVO query);

	R getInspectionDetailsByRoomId(InspectRegisterDTO dto);

	InspectionVO getDetail(Long id);

	R getRecordDate();

	R checkInspectRoom(Long roomId);

	/**
	 * Imports the parsed template rows for the given BladeUser and reports the outcome as a
	 * boolean.
	 */
	boolean importExcel(List<InspectionTemplate> templates, BladeUser bladeUser);

	InspectionVO queryInspection(Long id);

	/**
	 * Returns a single Inspection for a room and check time, matching the mapper query of the same
	 * name.
	 */
	Inspection queryInspectionByCheckTime(Long roomId, String checkTime);
}
