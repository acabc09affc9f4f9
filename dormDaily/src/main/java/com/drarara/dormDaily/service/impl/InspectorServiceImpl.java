/*
 * Serves inspector configuration queries and the logged-in inspector's daily room-check views. The
 * paging query turns a scope department and its child departments into LIKE patterns, then fills
 * in each row's department names from the system client. The check-situation, room-list and
 * all-rooms methods take the user id from SecureUtil and match a day as a "yyyy-MM-dd%" prefix
 * pattern, so records at any time on that day match. Both the check-situation and room-list
 * methods start from the same per-user building list from selectBuildingList.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;
import cn.hutool.json.JSONObject;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.dto.InspectRegisterDTO;
import com.drarara.dormDaily.entity.Inspector;
import com.drarara.dormDaily.mapper.InspectorMapper;
import com.drarara.dormDaily.service.IInspectorService;
import com.drarara.dormDaily.vo.InspectorVO;

import java.text.SimpleDateFormat;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.Dept;
import org.springblade.system.feign.ISysClient;
import org.springframework.stereotype.Service;

/**
 * 检查员配置表 服务实现类
 */
@Service
@AllArgsConstructor
public class InspectorServiceImpl extends BasicServiceImpl<InspectorMapper, Inspector> implements IInspectorService {
	/**
	 * Remote system client, used here only to turn each row's inspect scope into department names.
	 */
	private ISysClient sysClient;
	@Override
	public IPage<InspectorVO> selectInspectorPage(IPage<InspectorVO> page, InspectorVO inspector) {
		// With no scope given, deptIds stays empty and is never set on the query object.
		List<String> deptIds = new ArrayList<>();
		if(inspector.getInspectScope()!=null){
			List<Dept> deptChild = SysCache.getDeptChild(Long.valueOf(inspector.getInspectScope()));
			if(deptChild!=null && deptChild.size()>0){
				// Each child id is wrapped in % wildcards for a LIKE match, e.g. child 12 becomes
				// "%12%".
				deptIds = deptChild.stream().map(dept -> "%"+dept.getId()+"%").collect(Collectors.toList());
			}
			// The scope department itself is added after its children, so a scope with no children
			// still gives one pattern.
			deptIds.add("%"+inspector.getInspectScope()+"%");
			inspector.setDeptIds(deptIds);
		}
		if(StrUtil.isNotBlank(inspector.getQueryKey())){
			// Wraps the keyword so it matches anywhere in the compared text.
			inspector.setQueryKey("%"+inspector.getQueryKey()+"%");
		}
		List<InspectorVO> list = baseMapper.selectInspectorPage(page, inspector);
		for(InspectorVO vo : list){
			// One remote call per row of the page; if the call fails, that row's scope list and
			// scope name stay unset.
			R<List<String>> res = sysClient.getDeptNames(vo.getInspectScope());
			if(res.isSuccess()) {
				List deptList = res.getData();
				vo.setInspectScopeList(deptList);
				// Names are joined with ", ", e.g. ["A", "B"] gives "A, B".
				String deptNames = CollUtil.join(deptList,", ");
				vo.setInspectScopeName(deptNames);
			}
		}
		return page.setRecords(list);
	}

	@Override
	public R getInspectorList(Long deptId) {
		Assert.notNull(deptId,"部门id不可为空");
		List<InspectorVO> list = baseMapper.getInspectorList(deptId);
		return R.data(list);
	}

	/**
	 * Returns today's counts for the current user under ROOMCOUNT, CHECKROOM and UNCHECKROOM, plus
	 * the user's buildings under BUILDINGLIST.
	 */
	@Override
	public Map<String, Object> selectCheckRoomSituation() {
		Long userId = SecureUtil.getUserId();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Today's date with a trailing % matches any time on that day in a LIKE comparison.
		Map<String,Object> map = baseMapper.selectCheckRoomSituation(userId,sdf.format(new Date())+"%");
		if(map!=null && map.get("ROOMCOUNT")!=null){
			// A missing CHECKROOM is set to 0 so the subtraction below can parse it, e.g.
			// ROOMCOUNT 10 and CHECKROOM 4 give UNCHECKROOM 6.
			if("0".equals(map.get("ROOMCOUNT")) || map.get("CHECKROOM")==null){
				map.put("CHECKROOM",0);
			}
			int unCheckRoom = Integer.parseInt(map.get("ROOMCOUNT").toString())
					-Integer.parseInt(map.get("CHECKROOM").toString());
			map.put("UNCHECKROOM",unCheckRoom);
		}else {
			// With no row or no ROOMCOUNT, all three counts become 0, so callers always find the
			// keys.
			if(map==null){
				map = new HashMap<>();
			}
			map.put("ROOMCOUNT",0);
			map.put("CHECKROOM",0);
			map.put("UNCHECKROOM",0);
		}
		List<Map<String,Object>> list =  baseMapper.selectBuildingList(userId);
		map.put("BUILDINGLIST",list);
		return map;
	}

	/**
	 * Groups today's rooms by building for the current user; a null buildingId covers all of the
	 * user's buildings, and checked is passed to the mapper unchanged.
	 */
	@Override
	public R selectRoomList(Long buildingId, Integer checked) {
		Long userId = SecureUtil.getUserId();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		List<JSONObject> result = new ArrayList<>();
		List<Map<String,Object>> list =  baseMapper.selectBuildingList(userId);
		if(buildingId!=null){
			for(Map<String,Object> map : list){
				// The id is parsed from its string form so it can be compared with the Long
				// parameter whatever numeric type the map holds.
				Long id = Long.parseLong(map.get("BUILDINGID").toString());
				// Only a building in the user's own list is queried, so an id outside it gives an
				// empty result.
				if(buildingId.equals(id)){
					List<Map<String,Object>> roomList =  baseMapper.selectRoomList(userId,buildingId,sdf.format(new Date())+"%",checked);
					// Buildings with no matching rooms are left out of the result.
					if(roomList!=null && roomList.size()>0){
						JSONObject json = new JSONObject();
						json.put("BUILDINGID",map.get("BUILDINGID"));
						json.put("BUILDINGNAME",map.get("BUILDINGNAME"));
						json.put("ROOMLIST",roomList);
						result.add(json);
					}
				}
			}
		}else {
			for(Map<String,Object> map : list){
				Long id = Long.parseLong(map.get("BUILDINGID").toString());
				List<Map<String,Object>> roomList =  baseMapper.selectRoomList(userId,id,sdf.format(new Date())+"%",checked);
				if(roomList!=null && roomList.size()>0){
					JSONObject json = new JSONObject();
					json.put("BUILDINGID",map.get("BUILDINGID"));
					json.put("BUILDINGNAME",map.get("BUILDINGNAME"));
					json.put("ROOMLIST",roomList);
					result.add(json);
				}
			}
		}
		return R.data(result);
	}

	@Override
	public List<Map<String, Object>> getAllRoomByInspector(InspectRegisterDTO inspectRegisterDTO) {
		Integer checked = inspectRegisterDTO.getChecked();
		Long inspector = SecureUtil.getUserId();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		String checkDay = sdf.format(new Date()) + "%";
		// A given checkTime replaces today; it is formatted with DateTimeFormatter, so it must be
		// a java.time value with year, month and day fields.
		if(inspectRegisterDTO.getCheckTime()!=null){
			checkDay = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(inspectRegisterDTO.getCheckTime())+"%";
		}
		return baseMapper.selectAllRoomByInspector(inspector, checked, checkDay);
	}

	@Override
	public boolean checkCanInspect(Long userId, Long roomId){
		// retBool gives true when the mapper's integer result is at least 1.
		return retBool(baseMapper.checkCanInspect(userId,roomId));
	}

}
