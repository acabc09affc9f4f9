/*
 * MyBatis-Plus mapper for room inspection items; on top of BaseMapper CRUD it declares paged,
 * single and per-inspection queries that return InspectionRoomVO.
 */
package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.drarara.dormDaily.entity.InspectionRoom;
import com.drarara.dormDaily.vo.InspectionRoomVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * 宿舍卫生检查明细 Mapper 接口
 */
public interface InspectionRoomMapper extends BaseMapper<InspectionRoom> {

	/**
	 * The VO is bound under the name query, so the statement reads its fields as query.field; the
	 * IPage argument lets MyBatis-Plus apply paging.
	 */
	List<InspectionRoomVO> selectInspectionRoomPage(IPage page, @Param("query") InspectionRoomVO inspectionRoom);

	InspectionRoomVO selectIpectionRoom(@Param("query") InspectionRoomVO inspectionRoom);

	List<InspectionRoomVO> selectByInspectionId(Long inspectionId);
}
