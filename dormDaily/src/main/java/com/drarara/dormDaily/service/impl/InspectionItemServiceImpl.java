/*
 * Reads inspection-item definitions. It offers a paged search by item name and the enabled items
 * grouped by whom they target, either the dormitory or the student. It also gives the room and bed
 * item lists, whose item marks are summed into the maximum score a room or a bed can get.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.dormDaily.constant.CommonConstant;
import com.drarara.dormDaily.entity.InspectionItem;
import com.drarara.dormDaily.mapper.InspectionItemMapper;
import com.drarara.dormDaily.service.IInspectionItemService;
import com.drarara.dormDaily.vo.InspectionItemVO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 内务检查 服务实现类
 *
 */
@Service
public class InspectionItemServiceImpl extends BasicServiceImpl<InspectionItemMapper, InspectionItem> implements IInspectionItemService {
	@Override
	public IPage<InspectionItemVO> selectInspectionItemPage(IPage<InspectionItemVO> page, InspectionItemVO inspectionItem) {
		if (StrUtil.isNotBlank(inspectionItem.getItemName())){
			// Wraps the name for a substring LIKE match.
			inspectionItem.setItemName("%" + inspectionItem.getItemName() + "%");
		}
		return page.setRecords(baseMapper.selectInspectionItemPage(page, inspectionItem));
	}

	/**
	 * 获取检查项
	 *
	 */
	@Override
	public R getInspectionItem() {
		Map resMap = new HashMap<>();
		// Only enabled items (IS_YES) that target the dormitory are included. The next query does
		// the same for items that target students.
		List<InspectionItem> itemListDorm = baseMapper.selectList(Wrappers.<InspectionItem>lambdaQuery().
			eq(InspectionItem::getItemTarget, CommonConstant.INSPECTION_TYPE_DORM).eq(InspectionItem::getItemEnabled, CommonConstant.IS_YES));
		// The response map uses the keys ITEMLISTDORM and ITEMLISTSTUDENT.
		resMap.put("ITEMLISTDORM", itemListDorm);
		List<InspectionItem> itemListStudent = baseMapper.selectList(Wrappers.<InspectionItem>lambdaQuery().
			eq(InspectionItem::getItemTarget, CommonConstant.INSPECTION_TYPE_STUDENT).eq(InspectionItem::getItemEnabled, CommonConstant.IS_YES));
		resMap.put("ITEMLISTSTUDENT", itemListStudent);
		return R.data(resMap);
	}


	/**
	 * 工位创设
	 *
	 */
	@Override
	public List<InspectionItem> roomItemList() {
		return baseMapper.roomItemList();
	}

	/**
	 * 床位创设
	 *
	 */
	@Override
	public List<InspectionItem> bedItemList() {
		return baseMapper.bedItemList();
	}

	/**
	 * 工位创设总分
	 *
	 */
	@Override
	public int roomItemMax() {
		// The maximum is the sum of each item's mark. An empty list gives 0.
		int point = 0;
		List<InspectionItem> list = baseMapper.roomItemList();
		for (InspectionItem item : list) {
			point += item.getItemMark();
		}
		return point;
	}

	/**
	 * 床位创设总分
	 *
	 */
	@Override
	public int bedItemMax() {
		// Works like roomItemMax over the bed items, so marks of 5, 3 and 2 give 10, and an empty
		// list gives 0.
		int point = 0;
		List<InspectionItem> list = baseMapper.bedItemList();
		for (InspectionItem item : list) {
			point += item.getItemMark();
		}
		return point;
	}
}
