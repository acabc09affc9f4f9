package com.drarara.dormDaily.config;

import com.drarara.dormDaily.props.DormDailyProperties;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * 宿舍日常模块配置
 */
@Configuration
@MapperScan({"org.springblade.**.mapper.**", "com.drarara.**.mapper.**"})
@EnableConfigurationProperties(DormDailyProperties.class)
public class DormDailyConfiguration implements WebMvcConfigurer {

}
