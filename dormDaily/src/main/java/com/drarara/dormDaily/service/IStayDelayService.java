package com.drarara.dormDaily.service;

import com.drarara.dormDaily.entity.StayDelay;

import org.springblade.core.mp.basic.BasicService;

/**
 * 延迟住宿 服务类
 */
public interface IStayDelayService extends BasicService<StayDelay> {
}
