/*
 * Turns InspectionBed entities into InspectionBedVO by copying properties; build returns a fresh
 * wrapper, and the base class's list and page helpers pass each element through entityVO.
 */
package com.drarara.dormDaily.wrapper;

import com.drarara.dormDaily.entity.InspectionBed;
import com.drarara.dormDaily.vo.InspectionBedVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 床位卫生检查 包装类，返回视图层所需的字段
 */
public class InspectionBedWrapper extends BaseEntityWrapper<InspectionBed, InspectionBedVO> {

	public static InspectionBedWrapper build() {
		return new InspectionBedWrapper();
	}

	@Override
	public InspectionBedVO entityVO(InspectionBed entity) {
		return BeanUtil.copy(entity, InspectionBedVO.class);
	}
}
