/*
 * Stand-in for the basedata service: answers its Feign interfaces from base_areas, base_rooms,
 * base_student, base_teacher, base_class, base_class_teacher and base_school_calendar.
 */
package com.drarara.stubs;

import com.drarara.basedata.dto.StudentDTO;
import com.drarara.basedata.entity.Areas;
import com.drarara.basedata.entity.Class;
import com.drarara.basedata.entity.SchoolCalendar;
import com.drarara.basedata.entity.Teacher;
import com.drarara.basedata.feign.IAreasClient;
import com.drarara.basedata.feign.IClassTeacherClient;
import com.drarara.basedata.feign.IFloorClient;
import com.drarara.basedata.feign.IRoomsClient;
import com.drarara.basedata.feign.ISchoolCalendarClient;
import com.drarara.basedata.feign.IStudentClient;
import com.drarara.basedata.feign.ITeacherClient;
import com.drarara.basedata.feign.ITeacherStudentClient;
import com.drarara.basedata.vo.AreasVO;
import com.drarara.basedata.vo.FloorsVO;
import lombok.AllArgsConstructor;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.drarara.stubs.SystemStubController.first;

@RestController
@AllArgsConstructor
public class BasedataStubController implements IAreasClient, IFloorClient, IStudentClient, IClassTeacherClient, ITeacherClient,
	ISchoolCalendarClient, IRoomsClient, ITeacherStudentClient {

	private static final String AREA = "select id, parent_id, area_name, area_type from base_areas where is_deleted = 0 and ";
	private static final String STUDENT = "select id, student_no, student_name, class_id from base_student where is_deleted = 0 and ";

	private final NamedParameterJdbcTemplate jdbc;

	private <T> List<T> areas(String where, Map<String, ?> params, java.lang.Class<T> type) {
		return jdbc.query(AREA + where + " order by id", params, BeanPropertyRowMapper.newInstance(type));
	}

	/**
	 * The area and its ancestors, from the area up to the park.
	 */
	private List<Areas> path(Long areaId) {
		List<Areas> path = new ArrayList<>();
		Areas area = first(areas("id = :id", Map.of("id", areaId), Areas.class));
		while (area != null) {
			path.add(area);
			area = first(areas("id = :id", Map.of("id", area.getParentId()), Areas.class));
		}
		return path;
	}

	@Override
	public R<List<AreasVO>> getAreasParent(String ids) {
		List<Long> parkIds = new ArrayList<>();
		for (Long id : Func.toLongList(ids)) {
			List<Areas> path = path(id);
			if (!path.isEmpty() && !parkIds.contains(path.get(path.size() - 1).getId())) {
				parkIds.add(path.get(path.size() - 1).getId());
			}
		}
		return R.data(parkIds.isEmpty() ? Collections.emptyList() : areas("id in (:ids)", Map.of("ids", parkIds), AreasVO.class));
	}

	@Override
	public R<List<AreasVO>> getAreasByParentId(String ids, String parentId) {
		return R.data(areas("id in (:ids) and parent_id = :p", Map.of("ids", Func.toLongList(ids), "p", Func.toLong(parentId)), AreasVO.class));
	}

	@Override
	public R<List<Areas>> getAreasChildrens(Long areaId) {
		return R.data(areas("(id = :id or parent_id = :id)", Map.of("id", areaId), Areas.class));
	}

	@Override
	public R<String> getAreasName(Long areaId) {
		List<Areas> path = path(areaId);
		Collections.reverse(path);
		return R.data(String.join("-", path.stream().map(Areas::getAreaName).toArray(String[]::new)));
	}

	@Override
	public R<List<FloorsVO>> getFloorByAreaId(String areaId) {
		return R.data(jdbc.query("with recursive d as (select id, parent_id, area_name, area_type from base_areas where id = :id and is_deleted = 0"
				+ " union all select a.id, a.parent_id, a.area_name, a.area_type from base_areas a join d on a.parent_id = d.id where a.is_deleted = 0)"
				+ " select * from d where area_type = '4' order by id", Map.of("id", Func.toLong(areaId)), BeanPropertyRowMapper.newInstance(FloorsVO.class)));
	}

	@Override
	public R<List<AreasVO>> getAllDormBuilding(String buildingId) {
		return R.data(areas("id = :id", Map.of("id", Func.toLong(buildingId)), AreasVO.class));
	}

	@Override
	public R<String> floorName(Long floorId) {
		return getAreasName(floorId);
	}

	@Override
	public R<StudentDTO> getStudentByNo(String studentNo) {
		return found(first(jdbc.query(STUDENT + "student_no = :no", Map.of("no", studentNo), BeanPropertyRowMapper.newInstance(StudentDTO.class))));
	}

	@Override
	public R<StudentDTO> getStudentById(String studentId) {
		return found(first(jdbc.query(STUDENT + "id = :id", Map.of("id", Func.toLong(studentId)), BeanPropertyRowMapper.newInstance(StudentDTO.class))));
	}

	@Override
	public R<List<Class>> selectClassListByTeacherId(String teacherId) {
		return R.data(jdbc.query("select c.id, c.class_name from base_class c join base_class_teacher ct on ct.class_id = c.id and ct.is_deleted = 0"
			+ " where ct.teacher_id = :t and c.is_deleted = 0 order by c.id", Map.of("t", Func.toLong(teacherId)), BeanPropertyRowMapper.newInstance(Class.class)));
	}

	@Override
	public R<Teacher> getTeacherById(String teacherId) {
		return found(first(jdbc.query("select id, dept_id, teacher_no, teacher_name from base_teacher where id = :id and is_deleted = 0",
			Map.of("id", Func.toLong(teacherId)), BeanPropertyRowMapper.newInstance(Teacher.class))));
	}

	@Override
	public R<SchoolCalendar> getNowSchoolTerm() {
		SchoolCalendar term = first(jdbc.query("select id, school_year, school_term from base_school_calendar where is_current = 1 and is_deleted = 0",
			Collections.emptyMap(), BeanPropertyRowMapper.newInstance(SchoolCalendar.class)));
		return term == null ? R.fail("未设置当前学年学期") : R.data(term);
	}

	@Override
	public R<Long> getRoomIdByName(String buildingName, String roomName) {
		List<Map<String, Object>> rooms = jdbc.queryForList("select id, area_id from base_rooms where room_name = :r and is_deleted = 0", Map.of("r", String.valueOf(roomName)));
		for (Map<String, Object> room : rooms) {
			if (path(((Number) room.get("area_id")).longValue()).stream().anyMatch(a -> a.getAreaName().equals(buildingName))) {
				return R.data(((Number) room.get("id")).longValue());
			}
		}
		return R.fail("房间不存在");
	}

	@Override
	public R<Long> getUserIdByNo(String userNo) {
		return found(first(jdbc.queryForList("select id from base_teacher where teacher_no = :no and is_deleted = 0"
			+ " union select id from base_student where student_no = :no and is_deleted = 0", Map.of("no", String.valueOf(userNo)), Long.class)));
	}

	private static <T> R<T> found(T data) {
		return data == null ? R.fail("未找到") : R.data(data);
	}
}
