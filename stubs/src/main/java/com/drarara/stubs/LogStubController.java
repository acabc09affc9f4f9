/*
 * Stand-in for SpringBlade's log service (blade-log): answers ILogClient by storing each api and
 * error log it is sent in blade_log_api and blade_log_error. Primary over SpringBlade's
 * LogClientFallback, so the stand-in server's own logs are stored the same way.
 */
package com.drarara.stubs;

import lombok.AllArgsConstructor;
import org.springblade.core.log.feign.ILogClient;
import org.springblade.core.log.model.LogAbstract;
import org.springblade.core.log.model.LogApi;
import org.springblade.core.log.model.LogError;
import org.springblade.core.log.model.LogUsual;
import org.springblade.core.tool.api.R;
import org.springframework.context.annotation.Primary;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.web.bind.annotation.RestController;

@Primary
@RestController
@AllArgsConstructor
public class LogStubController implements ILogClient {

	private static final String COLUMNS = "service_id, request_uri, method, params, time, create_by, create_time";
	private static final String VALUES = ":serviceId, :requestUri, :method, :params, :time, :createBy, :createTime";

	private final NamedParameterJdbcTemplate jdbc;

	/**
	 * The dorm daily service sends no usual log.
	 */
	@Override
	public R<Boolean> saveUsualLog(LogUsual log) {
		throw new UnsupportedOperationException("usual log");
	}

	@Override
	public R<Boolean> saveApiLog(LogApi log) {
		return save("insert into blade_log_api(title, " + COLUMNS + ") values (:title, " + VALUES + ")", log);
	}

	@Override
	public R<Boolean> saveErrorLog(LogError log) {
		return save("insert into blade_log_error(exception_name, message, stack_trace, " + COLUMNS
			+ ") values (:exceptionName, :message, :stackTrace, " + VALUES + ")", log);
	}

	private R<Boolean> save(String sql, LogAbstract log) {
		return R.status(jdbc.update(sql, new BeanPropertySqlParameterSource(log)) == 1);
	}
}
