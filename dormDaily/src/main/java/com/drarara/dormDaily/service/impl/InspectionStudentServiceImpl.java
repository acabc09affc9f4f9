/*
 * Serves student-level inspection deductions. It offers a paged search, a single lookup, the rows
 * under one bed inspection record, and an upsert per bed record and item. Bed registration calls
 * that upsert for each submitted item. The page query widens a department filter to the department
 * plus its child departments from SysCache. It splits a "start,end" date string and wraps the
 * search key and creator name for LIKE. After the mapper runs, each row's creator name is replaced
 * with the real name from the user client.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.dormDaily.dto.InspectRegisterItemDTO;
import com.drarara.dormDaily.entity.InspectionStudent;
import com.drarara.dormDaily.mapper.InspectionStudentMapper;
import com.drarara.dormDaily.service.IInspectionStudentService;
import com.drarara.dormDaily.vo.InspectionStudentVO;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Dept;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 学生内务检查 服务实现类
 *
 */
@Service
public class InspectionStudentServiceImpl extends BasicServiceImpl<InspectionStudentMapper, InspectionStudent> implements IInspectionStudentService {
	@Autowired
	private IUserClient userClient;
	@Override
	public IPage<InspectionStudentVO> selectInspectionStudentPage(IPage<InspectionStudentVO> page, InspectionStudentVO inspectionStudent) {
		List<Long> deptIds = new ArrayList<Long>();
		if (inspectionStudent.getDeptId() != null) {
			// The child departments come from the system cache. For example, department 10 with
			// children 11 and 12 gives [11, 12, 10], and with no children gives [10]. deptIds is
			// set only when a department was given.
			List<Dept> deptChild = SysCache.getDeptChild(inspectionStudent.getDeptId());
			if (deptChild != null && deptChild.size() > 0) {
				deptIds = deptChild.stream().map(dept -> dept.getId()).collect(Collectors.toList());
			}
			deptIds.add(inspectionStudent.getDeptId());
			inspectionStudent.setDeptIds(deptIds);
		}
		if(inspectionStudent.getDate() !=null  && !"".equals(inspectionStudent.getDate())){
			// The date must be "start,end" with a comma; the first part is the start and the
			// second the end.
			inspectionStudent.setStartTime(inspectionStudent.getDate().split(",")[0]);
			inspectionStudent.setEndTime(inspectionStudent.getDate().split(",")[1]);
		}
		if (StrUtil.isNotBlank(inspectionStudent.getQueryKey())){
			// Wraps the search key for a substring LIKE match.
			inspectionStudent.setQueryKey("%" + inspectionStudent.getQueryKey() + "%");
		}
		if (StrUtil.isNotBlank(inspectionStudent.getCreateUserName())){
			inspectionStudent.setCreateUserName("%" + inspectionStudent.getCreateUserName() + "%");
		}
		List<InspectionStudentVO> list=baseMapper.selectInspectionStudentPage(page, inspectionStudent);
		//处理一下处理人
		list.forEach(vo -> {
			if (vo.getCreateUser() != null) {
				// This makes one remote lookup per row. The name is replaced only when user data
				// comes back.
				R<User> user = userClient.userInfoById(vo.getCreateUser());
				if (user != null && user.getData() != null) {
					vo.setCreateUserName(user.getData().getRealName());
				}
			}
		});
		return page.setRecords(list);
	}

	/**
	 * 查询单个内务检查
	 *
	 * @param inspectionStudent
	 */
	@Override
	public InspectionStudentVO selectIpectionStudent(InspectionStudentVO inspectionStudent) {
		return baseMapper.selectIpectionStudent(inspectionStudent);
	}

	/**
	 * 根据床位检查主键查询对应的内务检查记录（学生）
	 *
	 * @param inspectionBedId
	 */
	@Override
	public List<InspectionStudentVO> selectByInspectionBedId(Long inspectionBedId) {
		// A null bed record id returns null rather than an empty list, so callers must check for
		// null.
		if (inspectionBedId == null) {
			return null;
		}
		return baseMapper.selectByInspectionBedId(inspectionBedId);
	}

	/**
	 * 根据参数保存和修改
	 *
	 * @param itemDTO
	 * @param inspectionBedId
	 */
	@Override
	public void saveByItemDTO(InspectRegisterItemDTO itemDTO, long inspectionBedId) {
		// A row is keyed by bed record id and item id. When bed registration runs again, the same
		// row is found and its deduction updated.
		InspectionStudent inspectionStudent = baseMapper.selectOne(Wrappers.<InspectionStudent>lambdaQuery()
			.eq(InspectionStudent::getInspectionBedId, inspectionBedId).eq(InspectionStudent::getItemId, itemDTO.getItemId()));
		if (inspectionStudent == null) {
			inspectionStudent = new InspectionStudent();
			inspectionStudent.setInspectionBedId(inspectionBedId);
			inspectionStudent.setItemId(itemDTO.getItemId());
		}
		// The deduction is overwritten on every save, including with null.
		inspectionStudent.setDeductPoints(itemDTO.getDeductPoints());
		this.saveOrUpdate(inspectionStudent);
	}

	/**
	 * 获取当前所有参与本次检查的学生内务扣分集合清单
	 *
	 * @param inspectionId
	 */
	@Override
	public List<InspectionStudentVO> queryListByInspectionId(Long inspectionId) {
		return baseMapper.queryListByInspectionId(inspectionId);
	}

}
