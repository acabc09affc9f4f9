/*
 * Service contract for inspection items. It offers a paged search, room and bed item lists,
 * getInspectionItem wrapped in R, and roomItemMax and bedItemMax, which return plain ints.
 */
package com.drarara.dormDaily.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.InspectionItem;
import com.drarara.dormDaily.vo.InspectionItemVO;

import java.util.List;

import org.springblade.core.mp.basic.BasicService;
import org.springblade.core.tool.api.R;

public interface IInspectionItemService extends BasicService<InspectionItem> {

    IPage<InspectionItemVO> selectInspectionItemPage(IPage<InspectionItemVO> page, InspectionItemVO inspectionItem);

    R getInspectionItem();

    List<InspectionItem> roomItemList();

    List<InspectionItem> bedItemList();


	int roomItemMax();


	int bedItemMax();
}
