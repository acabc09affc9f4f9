/*
 * Tests the workflow callbacks of the dorm service. Team leave applications and their return
 * requests go to /client endpoints as user 7 with role tutor, each body naming a type such as add
 * or approve. The team leave student list is checked for filtering and logical delete.
 * Delayed-stay and holiday-stay events are saved under a process instance id, with later calls for
 * the same id changing only the status. outsideData seeds three students, reports term 1 of 2026,
 * and lets studentClient resolve only number T9201.
 */
package com.drarara.dormDaily;

import com.drarara.basedata.dto.StudentDTO;
import com.drarara.basedata.entity.SchoolCalendar;
import com.jayway.jsonpath.JsonPath;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springblade.core.tool.api.R;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasSize;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class TeamLeaveAndStayJobTest extends DormDailyTestBase {

	@BeforeEach
	void outsideData() {
		// Only number, name and id are seeded, which is enough for the team leave student list to
		// show names and numbers.
		jdbc.update("replace into base_student(id, student_no, student_name) values (9201, 'T9201', '甲'), (9202, 'T9202', '乙'), (9203, 'T9203', '丙')");
		SchoolCalendar term = new SchoolCalendar();
		term.setSchoolYear("2026");
		term.setSchoolTerm("1");
		when(schoolCalendarClient.getNowSchoolTerm()).thenReturn(R.data(term));
		StudentDTO student = new StudentDTO();
		student.setId(9201L);
		// The general failure stub comes first so the T9201 stub overrides it. Any other number is
		// treated as unknown.
		when(studentClient.getStudentByNo(anyString())).thenReturn(R.fail("未找到"));
		when(studentClient.getStudentByNo("T9201")).thenReturn(R.data(student));
	}

	private ResultActions flow(String path, String body) throws Exception {
		return mvc.perform(as(post("/client/" + path), 7, "tutor").contentType(MediaType.APPLICATION_JSON).content(body));
	}

	/**
	 * Creates a leave for all three seeded students and returns the id the flow reports in $.data.
	 * Start and end are compact digit timestamps.
	 */
	private String addLeave() throws Exception {
		String body = flow("flow-team-leave", "{\"type\":\"add\",\"studentIds\":\"9201,9202,9203\",\"leaveName\":\"实习\","
			+ "\"startTime\":\"2026121708\",\"endTime\":\"2026121818\"}").andReturn().getResponse().getContentAsString();
		return JsonPath.read(body, "$.data").toString();
	}

	@Test
	void teamLeaveListsItsStudentsAndItsApprovedReturnMarksItReturned() throws Exception {
		String id = addLeave();
		mvc.perform(get("/teamleavestudent/studentList").param("teamLeaveId", id))
			.andExpect(jsonPath("$.data[*].studentName", contains("甲", "乙", "丙")));
		Map<String, Object> leave = jdbc.queryForMap("select * from dorm_team_leave_and_back where id = ?", id);
		// A new leave takes school year 2026 from the calendar stub and is expected to start with
		// approval_status "2" and is_back "0".
		assertThat(leave).containsEntry("school_year", "2026").containsEntry("approval_status", "2").containsEntry("is_back", "0");

		// The return request names the leave by tableId, while approval names it by applyTableId.
		// After approval with status 1, the same leave row shows that a return was applied for and
		// approved.
		flow("flow-team-back", "{\"type\":\"add\",\"tableId\":\"" + id + "\",\"backContent\":\"回\"}").andExpect(jsonPath("$.success").value(true));
		flow("flow-team-back", "{\"type\":\"approve\",\"applyTableId\":\"" + id + "\",\"approvalStatus\":\"1\"}").andExpect(jsonPath("$.success").value(true));
		leave = jdbc.queryForMap("select * from dorm_team_leave_and_back where id = ?", id);
		assertThat(leave).containsEntry("is_apply_back", "1").containsEntry("is_back", "1").containsEntry("approval_status", "1");
	}

	@Test
	void teamLeaveFlowRefusesBadInput() throws Exception {
		// An unknown type is expected to fail.
		flow("flow-team-leave", "{\"type\":\"remove\",\"studentIds\":\"9201\"}").andExpect(jsonPath("$.success").value(false));
		// Without studentIds, add is expected to answer with this message.
		flow("flow-team-leave", "{\"type\":\"add\"}").andExpect(jsonPath("$.msg").value("未查询到学生信息"));
		// Times that cannot be parsed give this message rather than a saved row.
		flow("flow-team-leave", "{\"type\":\"add\",\"studentIds\":\"9201\",\"startTime\":\"x\",\"endTime\":\"y\"}")
			.andExpect(jsonPath("$.msg").value("日期格式错误！"));
		flow("flow-team-back", "{\"type\":\"add\"}").andExpect(jsonPath("$.msg").value("未查询到申请信息"));
		String id = addLeave();
		// Approving both the leave and its return with status 3 leaves is_back at "0". Here only a
		// status 1 approval of the return marks the leave returned.
		flow("flow-team-leave", "{\"type\":\"approve\",\"applyTableId\":\"" + id + "\",\"approvalStatus\":\"3\"}").andExpect(jsonPath("$.success").value(true));
		flow("flow-team-back", "{\"type\":\"approve\",\"applyTableId\":\"" + id + "\",\"approvalStatus\":\"3\"}").andExpect(jsonPath("$.success").value(true));
		assertThat(jdbc.queryForMap("select * from dorm_team_leave_and_back where id = ?", id)).containsEntry("approval_status", "3").containsEntry("is_back", "0");
	}

	@Test
	void teamLeaveStudentPageFiltersAndRemoveIsLogical() throws Exception {
		String id = addLeave();
		// queryKey matches the student name 乙, and the hit is identified by its number T9202.
		mvc.perform(get("/teamleavestudent/page").param("teamLeaveId", id).param("queryKey", "乙"))
			.andExpect(jsonPath("$.data.records[*].studentNo", contains("T9202")));
		// The id comes from the table because the leave student rows are generated.
		String rowId = jdbc.queryForObject("select id from dorm_team_leave_student where team_leave_id = ? and student_id = 9202", String.class, id);
		mvc.perform(as(post("/teamleavestudent/remove"), 7, "tutor").param("ids", rowId)).andExpect(jsonPath("$.success").value(true));
		// Remove only sets is_deleted to 1, so the row stays in the table while list drops to two
		// records.
		assertThat(jdbc.queryForObject("select is_deleted from dorm_team_leave_student where id = ?", Integer.class, rowId)).isEqualTo(1);
		mvc.perform(get("/teamleavestudent/list").param("teamLeaveId", id)).andExpect(jsonPath("$.data.records", hasSize(2)));
	}

	@Test
	void delayedStayTakesTheLastBedAndARepeatedProcessOnlyChangesItsStatus() throws Exception {
		// The nanoTime suffix keeps the flow id unique, since the row is later looked up by
		// flow_id.
		String flowId = "delay-" + System.nanoTime();
		// The first call carries the data. Username T9201 resolves to student 9201, and the last
		// element of the bedId array, 9301, becomes bed_id. The yqsj array gives the start and end
		// dates, and the file urls are joined with a trailing comma as "a,b,".
		mvc.perform(post("/v1/event/delay/save").param("approvalStatus", "1").contentType(MediaType.APPLICATION_JSON)
				.content("{\"processInstanceId\":\"" + flowId + "\",\"username\":\"T9201\",\"delayFidle\":[{\"url\":\"a\"},{\"url\":\"b\"}],"
					+ "\"bedId\":\"[\\\"1\\\",\\\"2\\\",\\\"9301\\\"]\",\"yqsj\":\"[\\\"2027-01-10\\\",\\\"2027-01-20\\\"]\"}"))
			.andExpect(jsonPath("$.success").value(true));
		// A second call with the same process id and only a new status is expected to keep the
		// first call's data and set approval_status to 2.
		mvc.perform(post("/v1/event/delay/save").param("approvalStatus", "2").contentType(MediaType.APPLICATION_JSON)
			.content("{\"processInstanceId\":\"" + flowId + "\"}")).andExpect(jsonPath("$.success").value(true));
		assertThat(jdbc.queryForMap("select * from dorm_stay_delay where flow_id = ?", flowId))
			.containsEntry("student_id", 9201L).containsEntry("bed_id", 9301L).containsEntry("delay_file", "a,b,")
			.containsEntry("start_time", "2027-01-10").containsEntry("end_time", "2027-01-20").containsEntry("approval_status", "2");
		// An unknown process id sent without approvalStatus is expected to fail.
		mvc.perform(post("/v1/event/delay/save").contentType(MediaType.APPLICATION_JSON).content("{\"processInstanceId\":\"x\"}"))
			.andExpect(jsonPath("$.success").value(false));
	}

	@Test
	void holidayStayNamesTheSummerHolidayAndRefusesUnknownStudents() throws Exception {
		String flowId = "holiday-" + System.nanoTime();
		// The holiday code "2" is expected to be stored as the name 暑假, and the last bedId
		// element, 9302, becomes bed_id.
		mvc.perform(post("/v1/event/stayhoilday/save").param("approvalStatus", "1").contentType(MediaType.APPLICATION_JSON)
				.content("{\"processInstanceId\":\"" + flowId + "\",\"studentNo\":\"T9201\",\"holidaysName\":\"2\",\"bedId\":\"[\\\"5\\\",\\\"9302\\\"]\"}"))
			.andExpect(jsonPath("$.success").value(true));
		mvc.perform(post("/v1/event/stayhoilday/save").param("approvalStatus", "2").contentType(MediaType.APPLICATION_JSON)
			.content("{\"processInstanceId\":\"" + flowId + "\"}")).andExpect(jsonPath("$.success").value(true));
		assertThat(jdbc.queryForMap("select * from dorm_stay_hoildays where flow_id = ?", flowId))
			.containsEntry("holidays_name", "暑假").containsEntry("bed_id", 9302L).containsEntry("approval_status", "2");
		// Number "nobody" hits the studentClient failure stub, so the save answers with 获取学生出错.
		mvc.perform(post("/v1/event/stayhoilday/save").param("approvalStatus", "1").contentType(MediaType.APPLICATION_JSON)
				.content("{\"processInstanceId\":\"h-" + System.nanoTime() + "\",\"studentNo\":\"nobody\"}"))
			.andExpect(jsonPath("$.msg").value("获取学生出错"));
	}
}
