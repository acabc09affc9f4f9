/*
 * Exercises the occupancy, area-tree, dorm-user role and manager-building endpoints through
 * MockMvc. Before each test, outsideData rewrites a small building tree in the database and links
 * the admin to building 9611 through the real save endpoint. The area, floor, user and system-role
 * clients are Mockito stubs, and every expected count follows from the fixture.
 */
package com.drarara.dormDaily;

import com.drarara.basedata.entity.Areas;
import com.drarara.basedata.vo.AreasVO;
import com.drarara.basedata.vo.FloorsVO;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springblade.core.tool.api.R;
import org.springblade.system.user.entity.User;
import org.springframework.http.MediaType;

import java.util.List;

import static org.assertj.core.api.Assertions.assertThat;
import static org.hamcrest.Matchers.contains;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class BuildingAndUserJobTest extends DormDailyTestBase {

	/**
	 * The dorm user id that is deleted and linked again to building 9611 before each test.
	 */
	private static final long ADMIN = 9650;

	/**
	 * Building 9611 > unit 9612 > floors 9613 (rooms 9601 of sex 1 and 9602 of sex 2, two beds each,
	 * three students) and 9614 (room 9603 of sex 1, one empty bed); the admin manages building 9611.
	 */
	@BeforeEach
	void outsideData() throws Exception {
		// replace into overwrites rows that have the same id, so the fixture can be applied again
		// before every test; park 9610 gets no row here and appears only through mocked area
		// calls.
		jdbc.update("replace into base_areas(id, parent_id, area_name, area_type) values (9611, 9610, '西楼', '2'), (9612, 9611, '单元', '3'), (9613, 9612, '一层', '4'), (9614, 9612, '二层', '4')");
		jdbc.update("replace into base_rooms(id, area_id, room_name, room_sex) values (9601, 9613, '101', '1'), (9602, 9613, '102', '2'), (9603, 9614, '201', '1')");
		jdbc.update("replace into base_beds(id, room_id, bed_name) values (9621, 9601, '1'), (9622, 9601, '2'), (9623, 9602, '1'), (9624, 9602, '2'), (9625, 9603, '1')");
		// Three of the five beds are taken, which gives checkInNum 3 and checkOutNum 2 in the
		// building test.
		jdbc.update("replace into dorm_student_bed(id, bed_id, student_id) values (9631, 9621, 9641), (9632, 9622, 9642), (9633, 9623, 9643)");
		jdbc.update("delete from dorm_user where id = ?", ADMIN);
		// The response is not checked; later tests depend on this call having linked ADMIN to
		// 9611.
		mvc.perform(post("/userbuilding/saveUserBuilding").param("userId", "" + ADMIN).param("buildingIds", "9611"));
		// Role id 9 is the value that the grant assertions expect to be added or removed.
		when(sysClient.getRoleIdByAlias("buliding_manager")).thenReturn(R.data("9"));
		when(userClient.grant(anyString(), anyString())).thenReturn(R.success(""));
		when(floorClient.floorName(anyLong())).thenReturn(R.data("层"));
		when(areasClient.getAreasName(anyLong())).thenReturn(R.data("区域"));
	}

	private static <T extends Areas> T area(T area, long id) {
		area.setId(id);
		area.setAreaName("区域" + id);
		return area;
	}

	@Test
	void buildingSituationSumsTheFloorsOfTheAdminsFirstUnit() throws Exception {
		// The children of 9611 include 9611 itself and unit 9612; the expected areaName is the one
		// stubbed for 9612, so the unit is the area that gets summed.
		when(areasClient.getAreasChildrens(9611L)).thenReturn(R.data(List.of(area(new Areas(), 9611), area(new Areas(), 9612))));
		when(areasClient.getAreasName(9612L)).thenReturn(R.data("西楼单元"));
		// Floor 9613 has 4 beds and 3 students, so 1 is empty; floor 9614 has 1 empty bed;
		// together that makes 2 floors, 3 rooms, 5 beds, 3 occupied and 2 empty.
		when(areasClient.getFloorByAreaId("9612")).thenReturn(R.data(List.of(area(new FloorsVO(), 9613), area(new FloorsVO(), 9614))));
		mvc.perform(as(get("/v1/api/dorm/daily/getBuildingSituation"), ADMIN, "building_admin"))
			.andExpect(jsonPath("$.data.areaName").value("西楼单元")).andExpect(jsonPath("$.data.areaSex").value("3"))
			.andExpect(jsonPath("$.data.floorNum").value(2)).andExpect(jsonPath("$.data.roomNum").value(3))
			.andExpect(jsonPath("$.data.bedNum").value(5)).andExpect(jsonPath("$.data.checkInNum").value(3))
			.andExpect(jsonPath("$.data.checkOutNum").value(2))
			.andExpect(jsonPath("$.data.floorsList[0].bedNum").value(4)).andExpect(jsonPath("$.data.floorsList[0].checkOutNum").value(1));
		// An explicit areaId with no floors yields areaSex "0" and floorNum 0.
		when(areasClient.getFloorByAreaId("9600")).thenReturn(R.data(List.of()));
		mvc.perform(as(get("/v1/api/dorm/daily/getBuildingSituation"), ADMIN, "building_admin").param("areaId", "9600"))
			.andExpect(jsonPath("$.data.areaSex").value("0")).andExpect(jsonPath("$.data.floorNum").value(0));
		// User 1 has no building mapping, so the reply carries the missing-permission message
		// instead of data.
		mvc.perform(as(get("/v1/api/dorm/daily/getBuildingSituation"), 1, "building_admin"))
			.andExpect(jsonPath("$.msg").value("未获取到当前用户的楼宇权限"));
	}

	@Test
	void floorSituationListsTheRoomsWithTheSexRule() throws Exception {
		// Floor 9613 holds a sex-1 room and a sex-2 room, so areaSex is "3"; CHECKINNUM is 2 for
		// room 101 and then 1 for room 102.
		mvc.perform(get("/v1/api/dorm/daily/getFloorSituation").param("floorId", "9613"))
			.andExpect(jsonPath("$.data.areaSex").value("3"))
			.andExpect(jsonPath("$.data.list[*].CHECKINNUM", contains(2, 1)));
		// Floor 9614 has only a sex-1 room, so it reports "1"; floor 9699 has no rooms, so it
		// reports "0".
		mvc.perform(get("/v1/api/dorm/daily/getFloorSituation").param("floorId", "9614")).andExpect(jsonPath("$.data.areaSex").value("1"));
		mvc.perform(get("/v1/api/dorm/daily/getFloorSituation").param("floorId", "9699")).andExpect(jsonPath("$.data.areaSex").value("0"));
	}

	@Test
	void adminSeesParksBuildingsAndUnitsOfTheirBuildings() throws Exception {
		when(areasClient.getAreasParent("9611")).thenReturn(R.data(List.of(area(new AreasVO(), 9610))));
		when(areasClient.getAreasByParentId("9611", "9610")).thenReturn(R.data(List.of(area(new AreasVO(), 9611))));
		when(areasClient.getAreasChildrens(9611L)).thenReturn(R.data(List.of(area(new Areas(), 9611), area(new Areas(), 9612))));
		mvc.perform(as(get("/v1/api/dorm/daily/getParkByUserBuilding"), ADMIN, "building_admin")).andExpect(jsonPath("$.data[*].id", contains("9610")));
		mvc.perform(as(get("/v1/api/dorm/daily/getBuildingByUserBuilding"), ADMIN, "building_admin").param("areaId", "9610"))
			.andExpect(jsonPath("$.data[*].id", contains("9611")));
		// The unit list for 9611 leaves out 9611 itself, even though the children stub returns it.
		mvc.perform(get("/v1/api/dorm/daily/getUnitByBuildingId").param("areaId", "9611")).andExpect(jsonPath("$.data[*].id", contains("9612")));
	}

	@Test
	void dormUsersAreGrantedTheRoleTakenBackAndRestored() throws Exception {
		// The platform user starts with role "1", so adding the manager role must give "1,9".
		User system = new User();
		system.setRoleId("1");
		when(userClient.userInfoById(ADMIN)).thenReturn(R.data(system));
		mvc.perform(post("/user/saveDormUserOne").contentType(MediaType.APPLICATION_JSON)
			.content("{\"id\":\"" + ADMIN + "\",\"userName\":\"宿管\",\"userNumber\":\"W9650\",\"userType\":\"1\"}"));
		verify(userClient).grant("" + ADMIN, "1,9");
		when(areasClient.getAllDormBuilding("9611")).thenReturn(R.data(List.of(area(new AreasVO(), 9611))));
		mvc.perform(get("/user/page").param("queryKey", "W9650")).andExpect(jsonPath("$.data.records[0].buildingNames").value("区域9611"));
		mvc.perform(as(get("/user/getBuildingUserNo"), ADMIN, "building_admin")).andExpect(jsonPath("$.data").value("W9650"));
		// Student 9642 sleeps in bed 9622 of room 101, inside building 9611, which ADMIN manages.
		mvc.perform(as(get("/v1/api/dorm/daily/getMyRoomAdmin"), 9642, "student")).andExpect(jsonPath("$.data[*].userNumber", contains("W9650")));

		// With roles "1,9,2", removal strips 9 and keeps the other roles in order, giving "1,2",
		// and the row is soft-deleted with is_deleted 1.
		system.setRoleId("1,9,2");
		mvc.perform(post("/user/remove").param("ids", "" + ADMIN));
		verify(userClient).grant("" + ADMIN, "1,2");
		assertThat(jdbc.queryForObject("select is_deleted from dorm_user where id = ?", Integer.class, ADMIN)).isEqualTo(1);
		// Saving the list of JSON strings again restores the soft-deleted row to is_deleted 0; the
		// second entry carries only an id.
		mvc.perform(post("/user/saveDormUser").param("list[]", "{\"id\":\"" + ADMIN + "\",\"userNumber\":\"W9650\"}", "{\"id\":\"9651\"}"));
		assertThat(jdbc.queryForObject("select is_deleted from dorm_user where id = ?", Integer.class, ADMIN)).isEqualTo(0);
	}

	@Test
	void userBuildingsAreReplacedAndServedToOtherServices() throws Exception {
		mvc.perform(post("/userbuilding/saveUserBuilding").param("userId", "9652").param("buildingIds", "9611,9612"));
		// The second save replaces the first, so only 9613 remains for this user.
		mvc.perform(post("/userbuilding/saveUserBuilding").param("userId", "9652").param("buildingIds", "9613"));
		mvc.perform(post("/client/getUserBuilding").param("studentId", "9652")).andExpect(jsonPath("$.data[*].buildingId", contains("9613")));
		mvc.perform(get("/userbuilding/page").param("userId", "9652")).andExpect(jsonPath("$.data.total").value(1));
		mvc.perform(post("/userbuilding/saveUserBuilding").param("buildingIds", "9611")).andExpect(jsonPath("$.msg").value("操作失败！请重试"));
		// Spaces and a trailing comma are accepted and leave two rows, 9611 and 9612.
		mvc.perform(post("/userbuilding/saveUserBuilding").param("userId", "9652").param("buildingIds", "9611, 9612,")).andExpect(jsonPath("$.success").value(true));
		// A missing buildingIds fails and leaves both rows in place, while the empty string below
		// succeeds and clears them to zero.
		mvc.perform(post("/userbuilding/saveUserBuilding").param("userId", "9652")).andExpect(jsonPath("$.msg").value("操作失败！请重试"));
		mvc.perform(get("/userbuilding/page").param("userId", "9652")).andExpect(jsonPath("$.data.total").value(2));
		mvc.perform(post("/userbuilding/saveUserBuilding").param("userId", "9652").param("buildingIds", "")).andExpect(jsonPath("$.success").value(true));
		mvc.perform(get("/userbuilding/page").param("userId", "9652")).andExpect(jsonPath("$.data.total").value(0));
	}
}
