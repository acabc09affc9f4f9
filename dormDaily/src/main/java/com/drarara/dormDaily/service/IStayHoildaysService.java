package com.drarara.dormDaily.service;

import com.drarara.dormDaily.entity.StayHoildays;

import org.springblade.core.mp.basic.BasicService;

/**
 * 假期住宿 服务类
 */
public interface IStayHoildaysService extends BasicService<StayHoildays> {
}
