package com.drarara.dormDaily.props;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * 宿舍日常模块配置项
 */
@Data
@ConfigurationProperties("dorm-daily")
public class DormDailyProperties {
}
