/*
 * Stand-in for the dorm stay service: answers IStudentbedClient from base_beds, dorm_student_bed
 * and base_student.
 */
package com.drarara.stubs;

import com.drarara.dormStay.feign.IStudentbedClient;
import lombok.AllArgsConstructor;
import org.springblade.core.tool.api.R;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

import java.util.List;
import java.util.Map;

@RestController
@AllArgsConstructor
public class DormStayStubController implements IStudentbedClient {

	private final NamedParameterJdbcTemplate jdbc;

	@Override
	public R<List<Map<String, Object>>> getDormInfo(Long roomId) {
		return R.data(jdbc.queryForList("select cast(b.id as char) BEDID, b.bed_name BEDNAME, cast(s.id as char) STUDENTID,"
			+ " s.student_no STUDENTNO, s.student_name STUDENTNAME from base_beds b"
			+ " left join dorm_student_bed sb on sb.bed_id = b.id and sb.is_deleted = 0"
			+ " left join base_student s on s.id = sb.student_id and s.is_deleted = 0"
			+ " where b.room_id = :r and b.is_deleted = 0 order by b.bed_name", Map.of("r", roomId)));
	}
}
