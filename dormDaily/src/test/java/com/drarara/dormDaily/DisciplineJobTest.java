/*
 * Runs the room discipline endpoints end to end through MockMvc against the test database,
 * checking both the mobile API under /v1/api/dorm/daily/discipline and the admin API under
 * /disciplineroom. Before each test, outsideData rewrites a fixed tree of building, unit, floor,
 * rooms, beds, residents and classes, clears any discipline rows left in rooms 9401 and 9402, and
 * stubs the current term. Most tests create rows through the admin submit endpoint via record,
 * which reads the generated id back with JdbcTemplate. Later requests then query the same rows by
 * id, room, student, month or role.
 */
package com.drarara.dormDaily;

import com.drarara.basedata.entity.Class;
import com.drarara.basedata.entity.SchoolCalendar;
import com.drarara.basedata.entity.Teacher;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springblade.core.tool.api.R;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import java.util.List;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasSize;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class DisciplineJobTest extends DormDailyTestBase {

	/** Room 9401 houses student 9421 of class 9431 (department 9441); room 9402 student 9422 of class 9432 (department 9442). */
	@BeforeEach
	void outsideData() {
		// replace into overwrites rows with these fixed ids, so the setup can run again on a
		// database that still holds data from an earlier run without failing on duplicate keys.
		jdbc.update("replace into base_areas(id, parent_id, area_name, area_type) values (9411, 0, '南楼', '2'), (9412, 9411, '一单元', '3'), (9413, 9412, '三层', '4')");
		jdbc.update("replace into base_rooms(id, area_id, room_name) values (9401, 9413, '301'), (9402, 9413, '302')");
		jdbc.update("replace into base_beds(id, room_id, bed_name) values (9451, 9401, '1'), (9452, 9402, '1')");
		jdbc.update("replace into dorm_student_bed(id, bed_id, student_id) values (9461, 9451, 9421), (9462, 9452, 9422)");
		jdbc.update("replace into base_student(id, student_no, student_name, class_id) values (9421, 'D1', '甲', 9431), (9422, 'D2', '乙', 9432)");
		jdbc.update("replace into base_class(id, class_name, dept_id) values (9431, '一班', 9441), (9432, '二班', 9442)");
		// Discipline rows get generated ids, so they are deleted rather than replaced. Without
		// this, rows from earlier runs would raise the totals and counts asserted below, and
		// record would find two rows for one room and day.
		jdbc.update("delete from dorm_discipline_room where room_id in (9401, 9402)");
		SchoolCalendar term = new SchoolCalendar();
		term.setSchoolYear("2026");
		term.setSchoolTerm("2");
		// Every test sees school year 2026, term 2 unless it restubs the client. The admin detail
		// check expects schoolSemester "2" from this stub.
		when(schoolCalendarClient.getNowSchoolTerm()).thenReturn(R.data(term));
	}

	/**
	 * Sends the body as JSON, signed in as user 7 with role admin.
	 */
	private ResultActions send(MockHttpServletRequestBuilder request, String body) throws Exception {
		return mvc.perform(as(request, 7, "admin").contentType(MediaType.APPLICATION_JSON).content(body));
	}

	/**
	 * Submits item 3 for the room and day and requires success. It then returns the id the service
	 * generated. queryForObject fails unless exactly one row matches, so a test must not record
	 * the same room and day twice.
	 */
	private String record(long roomId, String day) throws Exception {
		send(post("/disciplineroom/submit"), "{\"roomId\":\"" + roomId + "\",\"itemId\":\"3\",\"disciplineTime\":\"" + day + "\"}")
			.andExpect(jsonPath("$.success").value(true));
		return jdbc.queryForObject("select id from dorm_discipline_room where room_id = ? and discipline_time = ?", String.class, roomId, day);
	}

	@Test
	void mobileAndAdminRecordsAreSavedUpdatedAndRemoved() throws Exception {
		// Room 9402 was cleared in setup, so the id lookup below finds exactly the row this save
		// made.
		send(post("/v1/api/dorm/daily/discipline/save"), "{\"roomId\":\"9402\",\"disciplineTime\":\"2026-12-02\"}").andExpect(jsonPath("$.success").value(true));
		String id = jdbc.queryForObject("select id from dorm_discipline_room where room_id = 9402", String.class);
		send(post("/v1/api/dorm/daily/discipline/update"), "{\"id\":\"" + id + "\",\"disciplineRemark\":\"吵闹\"}");
		// Detail and list requests carry no token, and the test still expects them to return data.
		mvc.perform(get("/v1/api/dorm/daily/discipline/detail").param("id", id)).andExpect(jsonPath("$.data.disciplineRemark").value("吵闹"));
		String adminId = record(9401, "2026-12-03");
		send(post("/disciplineroom/update"), "{\"id\":\"" + adminId + "\",\"disciplineRemark\":\"晚归\"}");
		mvc.perform(get("/disciplineroom/detail").param("id", adminId))
			.andExpect(jsonPath("$.data.disciplineRemark").value("晚归")).andExpect(jsonPath("$.data.schoolSemester").value("2"));
		mvc.perform(get("/disciplineroom/list").param("roomId", "9401")).andExpect(jsonPath("$.data.total").value(1));
		// Remove takes ids as a request parameter rather than a JSON body, so it goes through as()
		// directly instead of send.
		mvc.perform(as(post("/v1/api/dorm/daily/discipline/remove"), 7, "admin").param("ids", id));
		mvc.perform(as(post("/disciplineroom/remove"), 7, "admin").param("ids", adminId));
		// The list total for room 9401 drops from 1 to 0, so a removed row no longer counts in
		// list.
		mvc.perform(get("/disciplineroom/list").param("roomId", "9401")).andExpect(jsonPath("$.data.total").value(0));
	}

	@Test
	void studentSeesTheMonthCountTheDayAndTheDetailsWithClasses() throws Exception {
		// Room 9401 gets two December rows and one on 2026-11-30, and room 9402 gets one December
		// row. Student 9421 lives in 9401, so the 2026-12 month query expects count 2. The
		// November row and the other room's row are left out.
		String id = record(9401, "2026-12-05");
		record(9401, "2026-12-20");
		record(9401, "2026-11-30");
		record(9402, "2026-12-05");
		mvc.perform(as(get("/v1/api/dorm/daily/discipline/getStudentRoomDiscipline"), 9421, "student").param("month", "2026-12"))
			.andExpect(jsonPath("$.data.count").value(2)).andExpect(jsonPath("$.data.data", hasSize(2)));
		mvc.perform(as(get("/v1/api/dorm/daily/discipline/getStudentRoomDisciplineOneDay"), 9421, "student").param("day", "2026-12-05"))
			.andExpect(jsonPath("$.data[*].roomInfo", contains("南楼一单元三层301")));
		mvc.perform(get("/v1/api/dorm/daily/discipline/getDisciplineRoomDetails").param("id", id))
			.andExpect(jsonPath("$.data.classList[*].CLASSNAME", contains("一班")));
		// By student, all three rows of the student's room are expected, including the November
		// one.
		mvc.perform(get("/disciplineroom/disciplineDetail").param("studentId", "9421")).andExpect(jsonPath("$.data", hasSize(3)));
		// Without studentId, the endpoint answers with the message instead of data.
		mvc.perform(get("/disciplineroom/disciplineDetail")).andExpect(jsonPath("$.msg").value("请传入学生主键"));
	}

	@Test
	void pagesAreScopedByRole() throws Exception {
		// Both rooms get a row on the same day, so the three role queries below differ only by
		// which room the signed-in user may see.
		record(9401, "2026-12-06");
		record(9402, "2026-12-06");
		Teacher teacher = new Teacher();
		teacher.setDeptId(9442L);
		// Dept manager 81 is reported in department 9442. That department holds class 9432, whose
		// student lives in room 9402, so only 9402 is expected.
		when(teacherClient.getTeacherById("81")).thenReturn(R.data(teacher));
		Class first = new Class();
		first.setId(9431L);
		// Tutor 82 has class 9431, which leads to room 9401. For headmaster 83 the class lookup
		// fails, and the page is expected to be empty rather than an error.
		when(classTeacherClient.selectClassListByTeacherId("82")).thenReturn(R.data(List.of(first)));
		when(classTeacherClient.selectClassListByTeacherId("83")).thenReturn(R.fail("无"));
		String page = "/disciplineroom/page";
		mvc.perform(as(get(page), 81, "dept_manager").param("strTime", "2026-12-06")).andExpect(jsonPath("$.data.records[*].roomId", contains("9402")));
		mvc.perform(as(get(page), 82, "tutor").param("strTime", "2026-12-06")).andExpect(jsonPath("$.data.records[*].roomId", contains("9401")));
		mvc.perform(as(get(page), 83, "headmaster").param("strTime", "2026-12-06")).andExpect(jsonPath("$.data.records", hasSize(0)));
		// Filtering by building name 南楼 matches both rooms. Year 2026 from the term stub is
		// expected back as 2026-2027学年.
		mvc.perform(as(get("/v1/api/dorm/daily/discipline/getRecord"), 84, "admin").param("roomInfo", "南楼"))
			.andExpect(jsonPath("$.data.records[*].roomId", containsInAnyOrder("9401", "9402")))
			.andExpect(jsonPath("$.data.records[0].schoolYearValue").value("2026-2027学年"));
	}

	@Test
	void newRecordIsRefusedWithoutCurrentTerm() throws Exception {
		// When the calendar client fails, submit is expected to refuse the row with this message
		// rather than save it without a term.
		when(schoolCalendarClient.getNowSchoolTerm()).thenReturn(R.fail("未设置"));
		send(post("/disciplineroom/submit"), "{\"roomId\":\"9401\",\"disciplineTime\":\"2026-12-07\"}")
			.andExpect(jsonPath("$.msg").value("未设置当前学年学期"));
	}
}
