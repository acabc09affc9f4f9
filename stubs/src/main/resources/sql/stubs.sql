-- Stand-in schema: the tables of the other services (system, user, basedata, dorm stay) that the
-- stand-in server and the dorm daily service's SQL read. Same database as the service's own tables.

CREATE TABLE IF NOT EXISTS `blade_dept` (
  `id` bigint NOT NULL,
  `parent_id` bigint DEFAULT 0,
  `dept_name` varchar(100) DEFAULT NULL,
  `dept_category` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='部门（系统服务）';

CREATE TABLE IF NOT EXISTS `blade_role` (
  `id` bigint NOT NULL,
  `role_name` varchar(100) DEFAULT NULL,
  `role_alias` varchar(100) DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='角色（系统服务）';

CREATE TABLE IF NOT EXISTS `blade_param` (
  `id` bigint NOT NULL,
  `param_key` varchar(100) DEFAULT NULL,
  `param_value` varchar(500) DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='参数（系统服务）';

CREATE TABLE IF NOT EXISTS `blade_dict_biz` (
  `id` bigint NOT NULL,
  `code` varchar(100) DEFAULT NULL,
  `dict_key` varchar(100) DEFAULT NULL,
  `dict_value` varchar(100) DEFAULT NULL,
  `remark` varchar(255) DEFAULT NULL,
  `sort` int DEFAULT 0,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='业务字典（系统服务）';

CREATE TABLE IF NOT EXISTS `blade_user` (
  `id` bigint NOT NULL,
  `account` varchar(50) DEFAULT NULL,
  `real_name` varchar(50) DEFAULT NULL,
  `role_id` varchar(1000) DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='用户（用户服务）';

CREATE TABLE IF NOT EXISTS `base_areas` (
  `id` bigint NOT NULL,
  `parent_id` bigint DEFAULT 0,
  `area_name` varchar(100) DEFAULT NULL,
  `area_type` varchar(10) DEFAULT NULL COMMENT '1园区 2楼宇 3单元 4楼层',
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='区域（基础数据服务）';

CREATE TABLE IF NOT EXISTS `base_rooms` (
  `id` bigint NOT NULL,
  `area_id` bigint DEFAULT NULL COMMENT '所在楼层',
  `room_name` varchar(50) DEFAULT NULL,
  `room_sex` varchar(10) DEFAULT NULL COMMENT '1男 2女',
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='房间（基础数据服务）';

CREATE TABLE IF NOT EXISTS `base_beds` (
  `id` bigint NOT NULL,
  `room_id` bigint DEFAULT NULL,
  `bed_name` varchar(50) DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='床位（基础数据服务）';

CREATE TABLE IF NOT EXISTS `base_class` (
  `id` bigint NOT NULL,
  `class_name` varchar(100) DEFAULT NULL,
  `dept_id` bigint DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='班级（基础数据服务）';

CREATE TABLE IF NOT EXISTS `base_class_teacher` (
  `id` bigint NOT NULL,
  `class_id` bigint DEFAULT NULL,
  `teacher_id` bigint DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='班级带班教师（基础数据服务）';

CREATE TABLE IF NOT EXISTS `base_student` (
  `id` bigint NOT NULL COMMENT '与用户id相同',
  `student_no` varchar(50) DEFAULT NULL,
  `student_name` varchar(50) DEFAULT NULL,
  `student_sex` varchar(10) DEFAULT NULL,
  `class_id` bigint DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='学生（基础数据服务）';

CREATE TABLE IF NOT EXISTS `base_teacher` (
  `id` bigint NOT NULL COMMENT '与用户id相同',
  `teacher_no` varchar(50) DEFAULT NULL,
  `teacher_name` varchar(50) DEFAULT NULL,
  `dept_id` bigint DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='教师（基础数据服务）';

CREATE TABLE IF NOT EXISTS `base_school_calendar` (
  `id` bigint NOT NULL,
  `school_year` varchar(10) DEFAULT NULL,
  `school_term` varchar(10) DEFAULT NULL,
  `is_current` int DEFAULT 0,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='学年学期（基础数据服务）';

CREATE TABLE IF NOT EXISTS `dorm_student_bed` (
  `id` bigint NOT NULL,
  `bed_id` bigint DEFAULT NULL,
  `student_id` bigint DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='学生床位（住宿服务）';

CREATE TABLE IF NOT EXISTS `blade_log_api` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `title` varchar(255) DEFAULT NULL,
  `service_id` varchar(50) DEFAULT NULL,
  `request_uri` varchar(255) DEFAULT NULL,
  `method` varchar(10) DEFAULT NULL,
  `params` text,
  `time` varchar(64) DEFAULT NULL COMMENT '耗时（毫秒）',
  `create_by` varchar(64) DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  PRIMARY KEY (`id`)
) COMMENT='接口日志（日志服务）';

CREATE TABLE IF NOT EXISTS `blade_log_error` (
  `id` bigint NOT NULL AUTO_INCREMENT,
  `exception_name` varchar(255) DEFAULT NULL,
  `message` text,
  `stack_trace` longtext,
  `service_id` varchar(50) DEFAULT NULL,
  `request_uri` varchar(255) DEFAULT NULL,
  `method` varchar(10) DEFAULT NULL,
  `params` text,
  `time` varchar(64) DEFAULT NULL,
  `create_by` varchar(64) DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  PRIMARY KEY (`id`)
) COMMENT='错误日志（日志服务）';
