/*
 * Covers dorm inspections end to end: inspectors register room and bed deductions through the
 * mobile inspect API, admins page, save, import and export records, and students and counsellors
 * query their results. data() rebuilds fixed rooms, residents, classes, one inspector scoped to
 * two departments and three inspection items. It also clears old inspections of the three rooms
 * and stubs the pass mark and grade bands. Tests create inspections with register, then read them
 * both through endpoints and straight from the table with inspectionOf. The asserted scores are
 * 100 minus the room and bed deductions.
 */
package com.drarara.dormDaily;

import com.alibaba.excel.EasyExcel;
import com.drarara.basedata.dto.StudentDTO;
import com.drarara.basedata.entity.Class;
import com.drarara.dormDaily.excel.template.InspectionTemplate;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springblade.core.tool.api.R;
import org.springblade.system.entity.DictBiz;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class InspectionJobTest extends DormDailyTestBase {

	/**
	 * User id named by the dorm_inspector row below, and the user register signs in as.
	 */
	private static final long INSPECTOR = 9790;
	/**
	 * LocalDate.toString gives an ISO date, so this reads like "2026-12-02 00:00:00" for the
	 * current day. That matters for the "today" views of the inspector.
	 */
	private static final String TODAY = LocalDate.now() + " 00:00:00";
	private static final String INSPECT = "/v1/api/dorm/daily/inspect/";

	/**
	 * Building 东苑 > unit > floor with rooms 9701 (students 9721, 9722 of class 9731, department
	 * 9741, beds 9751, 9752), 9702 (student 9723 of class 9732, department 9742) and 9703 (nobody);
	 * the inspector covers departments 9741 and 9742. Room items 9781 and 9782, bed item 9783.
	 */
	@BeforeEach
	void data() {
		jdbc.update("replace into base_areas(id, parent_id, area_name, area_type) values (9711, 0, '东苑', '2'), (9712, 9711, '甲', '3'), (9713, 9712, '一', '4')");
		jdbc.update("replace into base_rooms(id, area_id, room_name) values (9701, 9713, '101'), (9702, 9713, '102'), (9703, 9713, '103')");
		jdbc.update("replace into base_beds(id, room_id, bed_name) values (9751, 9701, '1'), (9752, 9701, '2'), (9753, 9702, '1')");
		jdbc.update("replace into dorm_student_bed(id, bed_id, student_id) values (9761, 9751, 9721), (9762, 9752, 9722), (9763, 9753, 9723)");
		jdbc.update("replace into base_student(id, student_no, student_name, class_id) values (9721, 'I1', '甲', 9731), (9722, 'I2', '乙', 9731), (9723, 'I3', '丙', 9732)");
		jdbc.update("replace into base_class(id, class_name, dept_id) values (9731, '一班', 9741), (9732, '二班', 9742)");
		// The scope lists department ids separated by commas. Rooms 9701 and 9702 hold students of
		// departments 9741 and 9742 and so fall in range, while the empty room 9703 does not.
		jdbc.update("replace into dorm_inspector(id, inspector, inspect_scope, is_enabled, is_deleted) values (9791, ?, '9741,9742', '1', 0)", INSPECTOR);
		jdbc.update("replace into dorm_inspection_item(id, item_name, item_mark, item_target, item_sort, item_enabled, is_deleted)"
			+ " values (9781, '地面', 10, '1', '1', '1', 0), (9782, '门窗', 10, '1', '2', '1', 0), (9783, '床铺', 10, '2', '1', '1', 0)");
		// Inspection ids are generated, so old rows are deleted. A later register for the same
		// room and day would otherwise add to an older row, and inspectionOf would see more than
		// one.
		jdbc.update("delete from dorm_inspection where room_id in (9701, 9702, 9703)");
		// With a pass mark of 90, the record tests expect a score of 95 to pass and 85 to fail.
		when(sysClient.getParamValue("DORM_PASS_NUMBER")).thenReturn(R.data("90"));
		// Two grade bands, 90 to 100 and 0 to 89. A score of 90 falls in the first, so detail
		// expects 优秀.
		when(sysClient.getDictBizList("dorm_inspection_grade")).thenReturn(R.data(List.of(grade("100", "90", "优秀"), grade("89", "0", "待改进"))));
	}

	/**
	 * The dict key holds the band's upper bound, the value its lower bound and the remark its
	 * level name.
	 */
	private static DictBiz grade(String max, String min, String level) {
		DictBiz biz = new DictBiz();
		biz.setDictKey(max);
		biz.setDictValue(min);
		biz.setRemark(level);
		return biz;
	}

	/**
	 * The role is always inspector. Students and counsellors are called through here too, and the
	 * tests expect the right view to follow from the user id.
	 */
	private ResultActions call(MockHttpServletRequestBuilder request, long userId) throws Exception {
		return mvc.perform(as(request, userId, "inspector"));
	}

	private void register(String body) throws Exception {
		mvc.perform(as(post(INSPECT + "inspectRegister"), INSPECTOR, "inspector").contentType(MediaType.APPLICATION_JSON).content(body))
			.andExpect(jsonPath("$.success").value(true));
	}

	/**
	 * queryForMap fails unless exactly one undeleted inspection exists for the room. So it also
	 * checks that repeated registrations for one room and day share a row.
	 */
	private Map<String, Object> inspectionOf(long roomId) {
		return jdbc.queryForMap("select * from dorm_inspection where room_id = ? and is_deleted = 0", roomId);
	}

	@Test
	void registerSumsTheRoomAndPersonalDeductionsAndDetailsShowThem() throws Exception {
		String room = "{\"inspectionType\":\"1\",\"roomId\":\"9701\",\"checkTime\":\"" + TODAY + "\",\"photo\":\"p\",\"inspections\":";
		// The second room registration sets item 9782 to 1 instead of adding to the 2 registered
		// before. That gives a room deduction of 3 plus 1 = 4, not 6.
		register(room + "[{\"itemId\":\"9781\",\"deductPoints\":3},{\"itemId\":\"9782\",\"deductPoints\":2}]}");
		register(room + "[{\"itemId\":\"9782\",\"deductPoints\":1}]}");
		String bed = "{\"inspectionType\":\"2\",\"roomId\":\"9701\",\"checkTime\":\"" + TODAY + "\",\"bedId\":\"%s\",\"studentId\":\"%s\","
			+ "\"inspections\":[{\"itemId\":\"9783\",\"deductPoints\":%d}]}";
		// Bed deductions are per student: 4 for 9721 on bed 9751 and 2 for 9722 on bed 9752. They
		// are summed into deduct_points = 6.
		register(String.format(bed, 9751, 9721, 4));
		register(String.format(bed, 9752, 9722, 2));
		Map<String, Object> inspection = inspectionOf(9701);
		assertThat(inspection).containsEntry("deduct_points_room", 4).containsEntry("deduct_points", 6).containsEntry("room_photo", "p");

		String id = inspection.get("id").toString();
		// The score is 100 - 4 - 6 = 90. The room items are expected in the order 9781 then 9782,
		// with deductions 3 and 1.
		call(get(INSPECT + "inspectRegisterDetail").param("inspectionId", id), INSPECTOR)
			.andExpect(jsonPath("$.data.score").value(90)).andExpect(jsonPath("$.data.listBed", hasSize(2)))
			.andExpect(jsonPath("$.data.listInspectionRoom[*].deductPoints", contains(3, 1)));
		// Room detail is found by room and check time rather than by inspection id.
		call(get(INSPECT + "inspectRoomDetail").param("roomId", "9701").param("checkTime", TODAY), INSPECTOR)
			.andExpect(jsonPath("$.data.listInspectionRoom[*].itemName", contains("地面", "门窗")));
		StudentDTO student = new StudentDTO();
		student.setStudentName("乙");
		// Bed detail loads its student through studentClient by the id registered on that bed,
		// which is 9722 for bed 9752. Without the stub it has no name to show.
		when(studentClient.getStudentById("9722")).thenReturn(R.data(student));
		call(get(INSPECT + "inspectBedDetail").param("inspectionId", id).param("bedId", "9752"), INSPECTOR)
			.andExpect(jsonPath("$.data.student.studentName").value("乙")).andExpect(jsonPath("$.data.listInspectionStudent[0].deductPoints").value(2));
		// The admin view labels each room item with its name and a 0 to item_mark range; both
		// items have a mark of 10. Bed rows name their students in bed order.
		mvc.perform(get("/inspection/queryInspection").param("id", id))
			.andExpect(jsonPath("$.data.listInspectionRoom[0].itemName").value("地面（0-10分）"))
			.andExpect(jsonPath("$.data.inspectionBedVO[*].studentName", contains("甲", "乙")));
		mvc.perform(get("/inspection/detail").param("id", id)).andExpect(jsonPath("$.data.level").value("优秀"));
		// Both bed rows show 一班 because students 9721 and 9722 are both in class 9731.
		mvc.perform(get("/inspectionbed/page").param("inspectionId", id)).andExpect(jsonPath("$.data.records[*].className", contains("一班", "一班")));
		call(get(INSPECT + "getInspectionItem"), INSPECTOR).andExpect(jsonPath("$.data.ITEMLISTSTUDENT[?(@.id == '9783')]", hasSize(1)));
	}

	@Test
	void inspectorSeesTheCoveredRoomsOfTodayAndThePreviousAndNextRoom() throws Exception {
		// Only room 9702 is registered today. Of the two rooms in the inspector's scope, one is
		// checked and one is not.
		register("{\"inspectionType\":\"1\",\"roomId\":\"9702\",\"checkTime\":\"" + TODAY + "\"}");
		call(get(INSPECT + "getCheckRoomSituation"), INSPECTOR)
			.andExpect(jsonPath("$.data.ROOMCOUNT").value(2)).andExpect(jsonPath("$.data.CHECKROOM").value(1))
			.andExpect(jsonPath("$.data.UNCHECKROOM").value(1)).andExpect(jsonPath("$.data.BUILDINGLIST[0].BUILDINGNAME").value("东苑"));
		// checked=0 keeps only unchecked rooms of building 9711, which leaves 9701.
		call(get(INSPECT + "selectRoomList").param("buildingId", "9711").param("checked", "0"), INSPECTOR)
			.andExpect(jsonPath("$.data[0].ROOMLIST[*].ROOMID", contains("9701")));
		// Without filters both rooms are listed in room order, with CHECKED 0 for 9701 and 1 for
		// 9702.
		call(get(INSPECT + "selectRoomList"), INSPECTOR).andExpect(jsonPath("$.data[0].ROOMLIST[*].CHECKED", contains(0, 1)));
		// The test expects true for the room already checked today, false for the unchecked room
		// in scope, and a failed response for 9703, which is outside the scope.
		call(get(INSPECT + "checkInspectRoom").param("roomId", "9702"), INSPECTOR).andExpect(jsonPath("$.data").value(true));
		call(get(INSPECT + "checkInspectRoom").param("roomId", "9701"), INSPECTOR).andExpect(jsonPath("$.data").value(false));
		call(get(INSPECT + "checkInspectRoom").param("roomId", "9703"), INSPECTOR).andExpect(jsonPath("$.success").value(false));
		// Mockito answers with the last matching stub, so the catch-all anyLong stub must come
		// before the 9701 one or it would override it.
		when(studentbedClient.getDormInfo(anyLong())).thenReturn(R.data(List.of()));
		when(studentbedClient.getDormInfo(9701L)).thenReturn(R.data(List.of(Map.of("BEDID", "9751"))));
		// Neighbours follow the covered room order. 9701 is first, so its next room is 9702. 9702
		// is last, so its previous room is 9701 and its next room is an empty string.
		call(get(INSPECT + "getInspectionDetailsByRoomId").param("roomId", "9701"), INSPECTOR)
			.andExpect(jsonPath("$.data.dormInfo[0].BEDID").value("9751"))
			.andExpect(jsonPath("$.data.thisRoom.ROOMID").value("9701")).andExpect(jsonPath("$.data.nextRoom.ROOMID").value("9702"));
		call(get(INSPECT + "getInspectionDetailsByRoomId").param("roomId", "9702"), INSPECTOR)
			.andExpect(jsonPath("$.data.lastRoom.ROOMID").value("9701")).andExpect(jsonPath("$.data.nextRoom").value(""));
		// Department 9742 is in the inspector's scope, so the inspector id is expected back as a
		// string.
		call(get(INSPECT + "getInspectorList").param("deptId", "9742"), INSPECTOR).andExpect(jsonPath("$.data[*].inspector", contains("" + INSPECTOR)));
		call(get(INSPECT + "testFun"), INSPECTOR).andExpect(jsonPath("$.success").value(true));
	}

	@Test
	void recordsArePassedFailedAndLevelledForStudentsCounsellorsAndAdmins() throws Exception {
		// Three records: room 9701 on 2026-11-03 with 5 deducted (score 95), room 9701 on
		// 2026-10-03 with 15 deducted (85), and room 9702 on 2026-11-04 with nothing deducted
		// (100).
		register("{\"inspectionType\":\"1\",\"roomId\":\"9701\",\"checkTime\":\"2026-11-03 00:00:00\",\"inspections\":[{\"itemId\":\"9781\",\"deductPoints\":5}]}");
		register("{\"inspectionType\":\"1\",\"roomId\":\"9701\",\"checkTime\":\"2026-10-03 00:00:00\",\"inspections\":[{\"itemId\":\"9781\",\"deductPoints\":15}]}");
		register("{\"inspectionType\":\"1\",\"roomId\":\"9702\",\"checkTime\":\"2026-11-04 00:00:00\"}");
		// Student 9721 lives in 9701, so there are two records in 2026. Against the pass mark of
		// 90, 95 passes and 85 fails, and the failure is grouped under month 2026-10.
		call(get(INSPECT + "selectStudentCheckedRecord").param("time", "2026"), 9721)
			.andExpect(jsonPath("$.data.CNTALL").value(2)).andExpect(jsonPath("$.data.CNTPASS").value(1))
			.andExpect(jsonPath("$.data.RECORDNOPASS['2026-10'][0].score").value(85));
		// "东苑甲一10" is a prefix of the joined room info of both 101 and 102, so all three records
		// match.
		call(get(INSPECT + "selectRoomCheckedRecord").param("roomInfo", "东苑甲一10"), INSPECTOR).andExpect(jsonPath("$.data.total").value(3));
		call(get(INSPECT + "selectRoomCheckedRecord"), INSPECTOR).andExpect(jsonPath("$.data.total").value(3));

		Class counselled = new Class();
		counselled.setId(9731L);
		// Counsellor 9795 has class 9731, whose students live only in room 9701. So the 9702
		// record never reaches this counsellor.
		when(classTeacherClient.selectClassListByTeacherId("9795")).thenReturn(R.data(List.of(counselled)));
		call(get(INSPECT + "selectTeacherCheckedRecord").param("scoreLevel", "3,4"), 9795)
			.andExpect(jsonPath("$.data.records[*].score", contains(85))).andExpect(jsonPath("$.data.records[0].className").value("一班"));
		call(get(INSPECT + "selectTeacherCheckedRecord").param("scoreLevel", "2"), 9795).andExpect(jsonPath("$.data.records[*].score", contains(95)));
		// Dates are expected newest first, and only from rooms of the counsellor's classes. A
		// teacher with no classes gets an empty list.
		call(get(INSPECT + "getRecordDate"), 9795).andExpect(jsonPath("$.data", contains("2026-11-03", "2026-10-03")));
		when(classTeacherClient.selectClassListByTeacherId("9796")).thenReturn(R.data(List.of()));
		call(get(INSPECT + "getRecordDate"), 9796).andExpect(jsonPath("$.data", hasSize(0)));

		// The admin page takes a level name and a comma-separated date range. Only the 85 record
		// falls in the 待改进 band between 10-01 and 11-30.
		mvc.perform(as(get("/inspection/page"), 1, "admin").param("levelValue", "待改进").param("date", "2026-10-01,2026-11-30"))
			.andExpect(jsonPath("$.data.records[*].score", contains(85))).andExpect(jsonPath("$.data.records[0].level").value("待改进"));
		when(classTeacherClient.selectClassListByTeacherId("9797")).thenReturn(R.data(List.of(counselled)));
		// A tutor with class 9731 filtering by building 东苑 sees the two records of room 9701.
		mvc.perform(as(get("/inspection/page"), 9797, "tutor").param("roomInfo", "东苑")).andExpect(jsonPath("$.data.records", hasSize(2)));
	}

	@Test
	void importSavesTheGoodRowsAndTheErrorExportReturnsTheRefusedOnes() throws Exception {
		// This existing record for room 103 on 2026-09-01 makes the import row for the same room
		// and day fail with 该房间当天已检查.
		register("{\"inspectionType\":\"1\",\"roomId\":\"9703\",\"checkTime\":\"2026-09-01 00:00:00\"}");
		// The catch-all failure is stubbed first so the three named rooms override it. Room 104
		// matches no named stub and gets 房间不存在.
		when(roomsClient.getRoomIdByName(anyString(), anyString())).thenReturn(R.fail("房间不存在"));
		when(roomsClient.getRoomIdByName("东苑", "101")).thenReturn(R.data(9701L));
		when(roomsClient.getRoomIdByName("东苑", "102")).thenReturn(R.data(9702L));
		when(roomsClient.getRoomIdByName("东苑", "103")).thenReturn(R.data(9703L));
		// Any user number resolves to INSPECTOR, so saved rows carry check_user 9790.
		when(teacherStudentClient.getUserIdByNo(anyString())).thenReturn(R.data(INSPECTOR));
		ByteArrayOutputStream sheet = new ByteArrayOutputStream();
		// Five rows: 101 and 102 are good, 103 repeats the existing day, 104 is unknown, and the
		// second 101 row deducts 999 room points. That makes three failures.
		EasyExcel.write(sheet, InspectionTemplate.class).sheet().doWrite(List.of(row("101", "1", "2"), row("102", "0", "3"),
			row("103", "0", "0"), row("104", "0", "0"), row("101", "0", "999")));
		mvc.perform(as(multipart("/inspection/importExcel").file(new MockMultipartFile("file", "i.xlsx", null, sheet.toByteArray())), 1, "admin"))
			.andExpect(jsonPath("$.msg").value("导入失败3条，请下载错误信息"));
		// From the first 101 row, the personal column 1 is stored as deduct_points and the room
		// column 2 as deduct_points_room.
		assertThat(inspectionOf(9701)).containsEntry("deduct_points", 1).containsEntry("deduct_points_room", 2).containsEntry("check_user", INSPECTOR);
		assertThat(inspectionOf(9702)).containsEntry("deduct_points_room", 3);

		// The error export is expected to return the three refused rows in sheet order, each with
		// its message in errorMsg.
		byte[] errors = mvc.perform(get("/exportError/inspection")).andReturn().getResponse().getContentAsByteArray();
		List<InspectionTemplate> refused = EasyExcel.read(new ByteArrayInputStream(errors)).head(InspectionTemplate.class).sheet().doReadSync();
		assertThat(refused).extracting(InspectionTemplate::getErrorMsg).containsExactly("该房间当天已检查", "房间不存在", "扣分超过检查项总分");
		byte[] template = mvc.perform(get("/exportTemplate/inspection")).andReturn().getResponse().getContentAsByteArray();
		List<Map<Integer, String>> head = EasyExcel.read(new ByteArrayInputStream(template)).headRowNumber(0).sheet().doReadSync();
		assertThat(head.get(0)).containsEntry(0, "楼宇名称").containsEntry(1, "房间号");

		// Both rows move to 2026-09-02, so room 103 is no longer a same-day repeat. The 101 row
		// gets a 501-character remark.
		InspectionTemplate good = row("103", "0", "0");
		InspectionTemplate tooLong = row("101", "0", "0");
		good.setCheckTime("2026-09-02");
		tooLong.setCheckTime("2026-09-02");
		tooLong.setCheckRemark("x".repeat(501));
		// Resetting the buffer keeps the second workbook from being written after the bytes of the
		// first.
		sheet.reset();
		EasyExcel.write(sheet, InspectionTemplate.class).sheet().doWrite(List.of(good, tooLong));
		// Both rows are expected to count as failures, and the query after it finds no record
		// saved for room 103 on that day.
		mvc.perform(as(multipart("/inspection/importExcel").file(new MockMultipartFile("file", "i.xlsx", null, sheet.toByteArray())), 1, "admin"))
			.andExpect(jsonPath("$.msg").value("导入失败2条，请下载错误信息"));
		assertThat(jdbc.queryForObject("select count(*) from dorm_inspection where room_id = 9703 and check_time = '2026-09-02'", Integer.class)).isZero();
	}

	/**
	 * Every row uses building 东苑, day 2026-09-01 and user number W1. deductPoints and
	 * deductPointsRoom are strings because the template holds them that way.
	 */
	private static InspectionTemplate row(String room, String deductPoints, String deductPointsRoom) {
		InspectionTemplate row = new InspectionTemplate();
		row.setBuildingName("东苑");
		row.setRoomName(room);
		row.setCheckTime("2026-09-01");
		row.setUserNo("W1");
		row.setDeductPoints(deductPoints);
		row.setDeductPointsRoom(deductPointsRoom);
		return row;
	}

	@Test
	void adminCrudOfInspectionsAndBeds() throws Exception {
		// The save sends no check time. The generated id is found by room instead, which works
		// because setup cleared room 9703.
		mvc.perform(as(post("/inspection/save"), 1, "admin").contentType(MediaType.APPLICATION_JSON).content("{\"roomId\":\"9703\",\"checkRemark\":\"a\"}"));
		String id = inspectionOf(9703).get("id").toString();
		mvc.perform(as(post("/inspection/update"), 1, "admin").contentType(MediaType.APPLICATION_JSON).content("{\"id\":\"" + id + "\",\"checkRemark\":\"b\"}"));
		mvc.perform(get("/inspection/list").param("roomId", "9703")).andExpect(jsonPath("$.data.records[0].checkRemark").value("b"));
		mvc.perform(as(post("/inspectionbed/submit"), 1, "admin").contentType(MediaType.APPLICATION_JSON)
			.content("{\"inspectionId\":\"" + id + "\",\"bedId\":\"9753\",\"deductPointsBed\":2}"));
		// The bed row's id is generated, so it is read from the list response.
		String bedId = JsonPath.read(mvc.perform(get("/inspectionbed/list").param("inspectionId", id)).andReturn().getResponse().getContentAsString(), "$.data.records[0].id");
		mvc.perform(get("/inspectionbed/detail").param("id", bedId)).andExpect(jsonPath("$.data.deductPointsBed").value(2));
		mvc.perform(as(post("/inspectionbed/remove"), 1, "admin").param("ids", bedId));
		mvc.perform(as(post("/inspection/remove"), 1, "admin").param("ids", id));
		mvc.perform(get("/inspection/list").param("roomId", "9703")).andExpect(jsonPath("$.data.total").value(0));
		mvc.perform(get("/inspectionbed/list").param("inspectionId", id)).andExpect(jsonPath("$.data.total").value(0));
	}

	@Test
	void submitReadsTheDayThatDetailShows() throws Exception {
		mvc.perform(as(post("/inspection/submit"), 1, "admin").contentType(MediaType.APPLICATION_JSON)
			.content("{\"roomId\":\"9703\",\"checkTime\":\"2026-12-02\"}")).andExpect(jsonPath("$.success").value(true));
		Map<String, Object> inspection = inspectionOf(9703);
		// A date-only check time is stored as midnight, and detail is expected to return just the
		// date again.
		assertThat(inspection.get("check_time")).hasToString("2026-12-02 00:00:00.0");
		mvc.perform(get("/inspection/detail").param("id", inspection.get("id").toString())).andExpect(jsonPath("$.data.checkTime").value("2026-12-02"));
		// hasItem is used because other rows in the table may share this day.
		mvc.perform(get("/inspection/list").param("checkTime", "2026-12-02")).andExpect(jsonPath("$.data.records[*].roomId").value(hasItem("9703")));
	}
}
