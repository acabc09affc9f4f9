/*
 * Serves dormitory discipline records: a paged search limited by the caller's role, per-student
 * counts by month, per-student lists by day, and detail lookups. The page query first narrows the
 * filter from the signed-in user. A dept_manager is limited to their teacher department, and a
 * headmaster or tutor to their classes. It then turns the room text into a LIKE pattern and runs
 * the mapper. Each returned row then gets its creator's real name from the user client and a
 * readable school-year label. The student queries take the student id from the current login
 * rather than from a parameter.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.basedata.entity.Teacher;
import com.drarara.basedata.feign.IClassTeacherClient;
import com.drarara.basedata.feign.ITeacherClient;
import com.drarara.dormDaily.entity.DisciplineRoom;
import com.drarara.dormDaily.mapper.DisciplineRoomMapper;
import com.drarara.dormDaily.service.IDisciplineRoomService;
import com.drarara.dormDaily.vo.DisciplineRoomVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.StringUtil;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DisciplineRoomServiceImpl extends BasicServiceImpl<DisciplineRoomMapper, DisciplineRoom> implements IDisciplineRoomService {
	@Autowired
	private IUserClient userClient;
	@Autowired
	private ITeacherClient teacherClient;
	@Autowired
	private IClassTeacherClient classTeacherClient;
	@Override
	public IPage<DisciplineRoomVO> selectDisciplineRoomPage(IPage<DisciplineRoomVO> page, DisciplineRoomVO disciplineRoom) {
		if (SecureUtil.getUser().getRoleName().equals("dept_manager")) {
			R<Teacher> teacher = teacherClient.getTeacherById(String.valueOf(SecureUtil.getUserId()));
			Teacher teacherInf = teacher.getData();
			// A department manager only sees records checked by the department stored on their
			// teacher record, which is looked up by the login user id.
			disciplineRoom.setCheckDeptId(teacherInf.getDeptId());
		} else if (SecureUtil.getUser().getRoleName().equals("headmaster") || SecureUtil.getUser().getRoleName().equals("tutor")) {
			R<List<com.drarara.basedata.entity.Class>> r = classTeacherClient.selectClassListByTeacherId(String.valueOf(SecureUtil.getUserId()));
			List<Long> classIds = new ArrayList<>();
			// If the class lookup fails or returns no data, one null id is added, so the class
			// filter list is not empty. A successful call with an empty list leaves classIds
			// empty.
			if (!r.isSuccess() || r.getData() == null) {
				classIds.add(null);
			} else {
				if (r.getData() != null && r.getData().size() > 0) {
					classIds = r.getData().stream().map(c -> c.getId()).collect(Collectors.toList());
				}
			}
			disciplineRoom.setClassLongIds(classIds);
		}
		if (StrUtil.isNotBlank(disciplineRoom.getRoomInfo())){
			// Wraps the text for a substring LIKE match, so "A3" becomes "%A3%".
			disciplineRoom.setRoomInfo("%" + disciplineRoom.getRoomInfo() + "%");
		}
		if(disciplineRoom.getDisciplineTime()!=null){
			// The mapper receives the discipline time as its toString() form in strTime.
			disciplineRoom.setStrTime(disciplineRoom.getDisciplineTime().toString());
		}
		// The mapper returns only this page's rows, and setRecords then attaches them to the same
		// page object that is returned.
		List<DisciplineRoomVO> list=baseMapper.selectDisciplineRoomPage(page, disciplineRoom);
		//处理一下处理人名字和学年
		list.forEach(vo -> {
			if (vo.getCreateUser() != null) {
				// This makes one remote user lookup per row. The stored name stays unchanged when
				// the lookup returns nothing.
				R<User> user = userClient.userInfoById(vo.getCreateUser());
				if (user != null && user.getData() != null) {
					vo.setCreateUserName(user.getData().getRealName());
				}
			}
			if (vo.getSchoolYear() != null) {
				// The school year is stored as a number string, so "18" becomes the label
				// "18-19学年". A non-numeric value throws NumberFormatException.
				Integer year = Integer.parseInt(vo.getSchoolYear());
				vo.setSchoolYearValue(year + "-" + (year + 1) + "学年");
			}
		});
		return page.setRecords(list);
	}

	/**
	 * 根据学生和月份统计违纪记录
	 *
	 * @param month
	 */
	@Override
	public R selectDisciplineByStudent(String month) {
		// A blank month defaults to the current month in yyyy-MM form, which matches the prefix
		// pattern built below.
		if (StringUtil.isBlank(month)) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
			month = sdf.format(new Date());
		}
		Long studentId = SecureUtil.getUserId();
		Map<String, Object> result = new HashMap<>();
		int count = 0;
		List<Map<String, Object>> list = baseMapper.selectDisciplineByStudent(studentId, month + "%");
		if (list != null) {
			for(Map<String, Object> map : list) {
				if(map.get("DISCIPLINENUM") != null) {
					// Sums the per-row DISCIPLINENUM column, so rows with 2 and 3 give a count of
					// 5. Rows without the column add nothing.
					count += Integer.parseInt(map.get("DISCIPLINENUM").toString());
				}
			}
		}
		// The response carries both the total and the raw rows. With no rows from the mapper,
		// count is 0 and data is whatever the mapper returned.
		result.put("count", count);
		result.put("data", list);
		return R.data(result);
	}

	/**
	 * 根据学生和日期查询违纪记录列表
	 *
	 * @param day
	 */
	@Override
	public R selectDisciplineListByDay(String day) {
		Long studentId = SecureUtil.getUserId();
		// The day is used as a prefix pattern, so a null day becomes the pattern "null%".
		return R.data(baseMapper.selectDisciplineListByDay(studentId, day + "%"));
	}

	@Override
	public R selectDisciplineRoomDetials(String id) {
		DisciplineRoomVO vo = baseMapper.selectDisciplineRoomDetials(id);
		// The classes of the room are attached only when the record exists and has a room. A
		// missing record is returned as null data.
		if (vo != null && vo.getRoomId() != null) {
			vo.setClassList(baseMapper.selectClassByRoom(vo.getRoomId()));
		}
		return R.data(vo);
	}

	@Override
	public List<DisciplineRoomVO> disciplineDetail(Long studentId) {
		return baseMapper.disciplineDetail(studentId);
	}
}
