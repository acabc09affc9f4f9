/*
 * Starts the dorm daily service's full Spring Boot context with MockMvc for the integration tests
 * that extend this class. It points the context at a local MariaDB database, which is created if
 * missing and filled from two SQL scripts. The Feign clients of other services that the context
 * needs are replaced with Mockito mocks, so each subclass stubs just the answers its test needs.
 * Subclasses seed and inspect tables through jdbc, send requests through mvc, and sign requests in
 * with as().
 */
package com.drarara.dormDaily;

import com.drarara.basedata.feign.IAreasClient;
import com.drarara.basedata.feign.IClassTeacherClient;
import com.drarara.basedata.feign.IFloorClient;
import com.drarara.basedata.feign.IRoomsClient;
import com.drarara.basedata.feign.ISchoolCalendarClient;
import com.drarara.basedata.feign.IStudentClient;
import com.drarara.basedata.feign.ITeacherClient;
import com.drarara.basedata.feign.ITeacherStudentClient;
import com.drarara.dormDaily.constant.CommonConstant;
import com.drarara.dormStay.feign.IStudentbedClient;
import com.drarara.stubs.StubTokens;
import org.springblade.core.log.feign.ILogClient;
import org.springblade.system.feign.ISysClient;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.mock.mockito.MockBean;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The service's Spring context on the MariaDB test database; the outside services are mocks.
 */
@SpringBootTest(properties = {
	"spring.application.name=" + CommonConstant.APPLICATION_DORM_DAILY_NAME,
	// what BladeApplication.run sets for the swagger module
	"knife4j.enable=true", "spring.mvc.pathmatch.matching-strategy=ant_path_matcher",
	"spring.datasource.url=jdbc:mariadb://127.0.0.1:3306/dorm_daily_test?createDatabaseIfNotExist=true",
	"spring.sql.init.schema-locations=classpath:sql/dorm_daily.sql,classpath:sql/stubs.sql"})
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class DormDailyTestBase {

	// Spring reuses one context for every subclass with this same configuration, so tables and
	// generated ids persist across test classes.
	@Autowired
	protected MockMvc mvc;
	@Autowired
	protected JdbcTemplate jdbc;
	// The same sign key the test profile configures for the application, so the tokens built in
	// as() are signed with it.
	@Value("${blade.token.sign-key}")
	private String signKey;

	// @MockBean mocks are reset after each test, so subclasses stub them again in their
	// @BeforeEach methods. An unstubbed call returns null for an R result.
	@MockBean
	protected ISysClient sysClient;
	@MockBean
	protected IUserClient userClient;
	@MockBean
	protected IAreasClient areasClient;
	@MockBean
	protected IFloorClient floorClient;
	@MockBean
	protected IStudentClient studentClient;
	@MockBean
	protected IClassTeacherClient classTeacherClient;
	@MockBean
	protected ITeacherClient teacherClient;
	@MockBean
	protected ISchoolCalendarClient schoolCalendarClient;
	@MockBean
	protected IRoomsClient roomsClient;
	@MockBean
	protected ITeacherStudentClient teacherStudentClient;
	@MockBean
	protected IStudentbedClient studentbedClient;
	/** SpringBlade's api log goes to the log service, which no test has. */
	@MockBean
	private ILogClient logClient;

	/**
	 * The request signed in as the given user and role.
	 */
	protected MockHttpServletRequestBuilder as(MockHttpServletRequestBuilder request, long userId, String roleName) {
		// Sends the token in the Blade-Auth header with a "bearer " prefix. Besides the user id
		// and role, it carries strings built from the id; for id 7 they are "u7" and "user7".
		return request.header("Blade-Auth", "bearer " + StubTokens.create(signKey, userId, roleName, "000000", "u" + userId, "user" + userId));
	}
}
