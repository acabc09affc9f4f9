/*
 * Turns InspectionItem entities into InspectionItemVO by copying properties; build returns a fresh
 * wrapper, and the base class's list and page helpers pass each element through entityVO.
 */
package com.drarara.dormDaily.wrapper;

import com.drarara.dormDaily.entity.InspectionItem;
import com.drarara.dormDaily.vo.InspectionItemVO;

import org.springblade.core.mp.support.BaseEntityWrapper;
import org.springblade.core.tool.utils.BeanUtil;

/**
 * 卫生检查项 包装类，返回视图层所需的字段
 */
public class InspectionItemWrapper extends BaseEntityWrapper<InspectionItem, InspectionItemVO> {

	public static InspectionItemWrapper build() {
		return new InspectionItemWrapper();
	}

	@Override
	public InspectionItemVO entityVO(InspectionItem entity) {
		return BeanUtil.copy(entity, InspectionItemVO.class);
	}
}
