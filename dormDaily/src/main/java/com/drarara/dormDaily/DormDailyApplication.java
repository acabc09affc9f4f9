/*
 * Boots the dormitory daily service under the shared application-name constant, with Feign client
 * interfaces scanned in both the com.drarara and org.springblade packages.
 */
package com.drarara.dormDaily;

import com.drarara.dormDaily.constant.CommonConstant;

import org.springblade.core.launch.BladeApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;

/**
 * 宿舍日常服务启动器
 */
@EnableFeignClients({"com.drarara", "org.springblade"})
@SpringBootApplication
public class DormDailyApplication {

	public static void main(String[] args) {
		BladeApplication.run(CommonConstant.APPLICATION_DORM_DAILY_NAME, DormDailyApplication.class, args);
	}
}
