package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.dormDaily.entity.StayHoildays;

/**
 * 假期住宿 Mapper 接口
 */
public interface StayHoildaysMapper extends BaseMapper<StayHoildays> {
}
