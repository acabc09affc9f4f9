package com.drarara.dormDaily.service.impl;

import com.drarara.dormDaily.entity.StayHoildays;
import com.drarara.dormDaily.mapper.StayHoildaysMapper;
import com.drarara.dormDaily.service.IStayHoildaysService;

import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springframework.stereotype.Service;

/**
 * 假期住宿 服务实现类
 */
@Service
public class StayHoildaysServiceImpl extends BasicServiceImpl<StayHoildaysMapper, StayHoildays> implements IStayHoildaysService {
}
