/*
 * Serves room-level inspection results. It offers a role-scoped paged search, single and
 * per-inspection lookups, and an upsert of per-item room deductions. The page query splits a
 * "start,end" date string into the start and end filters. It then applies the same role scoping as
 * the discipline search and wraps the creator name for LIKE. After the mapper runs, each row gets
 * its creator's real name, and a maximum of zero is cleared. saveByItemDTO keys each item row by
 * inspection id and item id, so saving again updates the deduction instead of adding a row.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.basedata.entity.Teacher;
import com.drarara.basedata.feign.IClassTeacherClient;
import com.drarara.basedata.feign.ITeacherClient;
import com.drarara.dormDaily.dto.InspectRegisterItemDTO;
import com.drarara.dormDaily.entity.InspectionRoom;
import com.drarara.dormDaily.mapper.InspectionRoomMapper;
import com.drarara.dormDaily.service.IInspectionRoomService;
import com.drarara.dormDaily.vo.InspectionRoomVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 学生内务检查 服务实现类
 *
 */
@Service
public class InspectionRoomServiceImpl extends BasicServiceImpl<InspectionRoomMapper, InspectionRoom> implements IInspectionRoomService {
	@Autowired
	private IUserClient userClient;
	@Autowired
	private ITeacherClient teacherClient;
	@Autowired
	private IClassTeacherClient classTeacherClient;
	@Override
	public IPage<InspectionRoomVO> selectInspectionRoomPage(IPage<InspectionRoomVO> page, InspectionRoomVO inspectionRoom) {
		// The date filter is expected as "start,end", so "a,b" sets start a and end b. The value
		// must contain a comma for index 1 to exist.
		if(inspectionRoom.getDate() !=null  && !"".equals(inspectionRoom.getDate())){
			inspectionRoom.setStartTime(inspectionRoom.getDate().split(",")[0]);
			inspectionRoom.setEndTime(inspectionRoom.getDate().split(",")[1]);
		}
		if (SecureUtil.getUser().getRoleName().equals("dept_manager")) {
			R<Teacher> teacher = teacherClient.getTeacherById(String.valueOf(SecureUtil.getUserId()));
			Teacher teacherInf = teacher.getData();
			// A department manager's filter is the department on their teacher record.
			inspectionRoom.setCheckDeptId(teacherInf.getDeptId());
		} else if (SecureUtil.getUser().getRoleName().equals("headmaster") || SecureUtil.getUser().getRoleName().equals("tutor")) {
			R<List<com.drarara.basedata.entity.Class>> r = classTeacherClient.selectClassListByTeacherId(String.valueOf(SecureUtil.getUserId()));
			List<Long> classIds = new ArrayList<>();
			// A failed or empty class lookup leaves a single null id in the list. A successful
			// call with no classes leaves the list empty.
			if (!r.isSuccess() || r.getData() == null) {
				classIds.add(null);
			} else {
				if (r.getData() != null && r.getData().size() > 0) {
					classIds = r.getData().stream().map(c -> c.getId()).collect(Collectors.toList());
				}
			}
			inspectionRoom.setClassLongIds(classIds);
		}
		if (StrUtil.isNotBlank(inspectionRoom.getCreateUserName())){
			// Wraps the creator-name filter for a substring LIKE match. The name on the result
			// rows is then replaced with the real name.
			inspectionRoom.setCreateUserName("%" + inspectionRoom.getCreateUserName() + "%");
		}
		List<InspectionRoomVO> list=baseMapper.selectInspectionRoomPage(page, inspectionRoom);
		//处理一下处理人
		list.forEach(vo -> {
			if (vo.getCreateUser() != null) {
				R<User> user = userClient.userInfoById(vo.getCreateUser());
				if (user != null && user.getData() != null) {
					vo.setCreateUserName(user.getData().getRealName());
				}
			}
			// A maximum score of 0 is cleared to null, so the row shows no maximum instead of 0.
			if (vo.getMaxPoints() != null && vo.getMaxPoints() == 0) {
				vo.setMaxPoints(null);
			}
		});
		return page.setRecords(list);
	}

	/**
	 * 查询单个内务检查
	 *
	 * @param inspectionRoom
	 */
	@Override
	public InspectionRoomVO selectIpectionRoom(InspectionRoomVO inspectionRoom) {
		return baseMapper.selectIpectionRoom(inspectionRoom);
	}

	@Override
	public List<InspectionRoomVO> selectByInspectionId(Long inspectionId) {
		return baseMapper.selectByInspectionId(inspectionId);
	}

	@Override
	public void saveByItemDTO(InspectRegisterItemDTO itemDTO, long inspectionId) {
		// Looks up an existing row for this inspection and item. Only when none exists is a new
		// one created, so repeated saves update the row in place.
		InspectionRoom inspectionRoom = baseMapper.selectOne(Wrappers.<InspectionRoom>lambdaQuery()
			.eq(InspectionRoom::getInspectionId, inspectionId).eq(InspectionRoom::getItemId, itemDTO.getItemId()));
		if (inspectionRoom == null) {
			inspectionRoom = new InspectionRoom();
			inspectionRoom.setInspectionId(inspectionId);
			inspectionRoom.setItemId(itemDTO.getItemId());
		}
		// The deduction is overwritten on every save, including with null.
		inspectionRoom.setDeductPoints(itemDTO.getDeductPoints());
		this.saveOrUpdate(inspectionRoom);
	}
}
