/*
 * Stand-in server for the other services of the dormitory system (system, user, log, basedata,
 * dorm stay and sign-in), which cannot be had here. Its controllers answer the Feign interfaces of
 * stubs/ from those services' tables (sql/stubs.sql) in the service's MariaDB database. Settings:
 * stub-server.yml.
 */
package com.drarara.stubs;

import org.springblade.core.launch.BladeApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

import java.util.List;

@SpringBootApplication
public class StubServerApplication implements WebMvcConfigurer {

	/**
	 * Plain JSON, nulls as null: SpringBlade's own converter writes a null R.data as {}, which the
	 * Feign clients cannot read into an R of a number.
	 */
	@Override
	public void extendMessageConverters(List<HttpMessageConverter<?>> converters) {
		converters.add(0, new MappingJackson2HttpMessageConverter());
	}

	public static void main(String[] args) {
		System.setProperty("spring.config.name", "stub-server");
		System.setProperty("spring.cloud.bootstrap.name", "stub-server");
		BladeApplication.run("drarara-stubs", StubServerApplication.class, args);
	}
}
