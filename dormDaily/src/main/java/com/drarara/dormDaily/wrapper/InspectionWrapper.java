/*
 * Turns Inspection entities into InspectionVO by copying properties; build returns a fresh wrapper
 * per use.
 */
package com.drarara.dormDaily.wrapper;

import com.drarara.dormDaily.entity.Inspection;
import com.drarara.dormDaily.vo.InspectionVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 卫生检查 包装类，返回视图层所需的字段
 */
public class InspectionWrapper extends BaseEntityWrapper<Inspection, InspectionVO> {

	public static InspectionWrapper build() {
		return new InspectionWrapper();
	}

	@Override
	public InspectionVO entityVO(Inspection entity) {
		// A null entity is answered with null before BeanUtil.copy is reached, so a missing
		// inspection comes through as null.
		return entity == null ? null : BeanUtil.copy(entity, InspectionVO.class);
	}
}
