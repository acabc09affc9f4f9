/*
 * MyBatis-Plus mapper for inspection items. It adds a paged search whose filter the SQL reads
 * under the name query, and two lists that take no arguments, one of room items and one of bed
 * items.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.InspectionItem;
import com.drarara.dormDaily.vo.InspectionItemVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface InspectionItemMapper extends BaseMapper<InspectionItem> {

	List<InspectionItemVO> selectInspectionItemPage(IPage page, @Param("query") InspectionItemVO inspectionItem);

	List<InspectionItem> roomItemList();

	List<InspectionItem> bedItemList();
}
