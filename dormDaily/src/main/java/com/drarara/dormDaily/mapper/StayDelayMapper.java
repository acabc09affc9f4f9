package com.drarara.dormDaily.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.drarara.dormDaily.entity.StayDelay;

/**
 * 延迟住宿 Mapper 接口
 */
public interface StayDelayMapper extends BaseMapper<StayDelay> {
}
