package com.drarara.dormDaily.service.impl;

import com.drarara.dormDaily.entity.StayDelay;
import com.drarara.dormDaily.mapper.StayDelayMapper;
import com.drarara.dormDaily.service.IStayDelayService;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 延迟住宿 服务实现类
 */
@Service
public class StayDelayServiceImpl extends BasicServiceImpl<StayDelayMapper, StayDelay> implements IStayDelayService {
}
