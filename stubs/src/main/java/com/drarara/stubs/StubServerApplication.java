/*
 * Stand-in server for the other services of the dormitory system (system, user, basedata, dorm
 * stay and sign-in), which cannot be had here. Its controllers answer the Feign interfaces of
 * stubs/ from those services' tables (sql/stubs.sql) in the service's MariaDB database. Settings:
 * stub-server.yml.
 */
package com.drarara.stubs;

import org.springblade.core.launch.BladeApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class StubServerApplication {

	public static void main(String[] args) {
		System.setProperty("spring.config.name", "stub-server");
		System.setProperty("spring.cloud.bootstrap.name", "stub-server");
		BladeApplication.run("drarara-stubs", StubServerApplication.class, args);
	}
}
