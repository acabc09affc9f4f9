-- Tables of the dorm daily service (MySQL dialect). Loaded at the service's start.

CREATE TABLE IF NOT EXISTS `dorm_discipline_room` (
  `id` bigint NOT NULL,
  `room_id` bigint DEFAULT NULL,
  `item_id` bigint DEFAULT NULL,
  `discipline_time` date DEFAULT NULL,
  `discipline_remark` varchar(500) DEFAULT NULL,
  `discipline_photo` varchar(1000) DEFAULT NULL,
  `school_year` varchar(10) DEFAULT NULL,
  `school_semester` varchar(10) DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='宿舍违纪表';

CREATE TABLE IF NOT EXISTS `dorm_inspection` (
  `id` bigint NOT NULL,
  `room_id` bigint DEFAULT NULL,
  `dept_id` bigint DEFAULT NULL,
  `check_user` bigint DEFAULT NULL,
  `check_time` datetime DEFAULT NULL,
  `room_photo` varchar(1000) DEFAULT NULL,
  `check_remark` varchar(500) DEFAULT NULL,
  `deduct_points_room` int DEFAULT NULL,
  `deduct_points` int DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='卫生检查';

CREATE TABLE IF NOT EXISTS `dorm_inspection_bed` (
  `id` bigint NOT NULL,
  `inspection_id` bigint DEFAULT NULL,
  `bed_id` bigint DEFAULT NULL,
  `student_id` bigint DEFAULT NULL,
  `bed_photo` varchar(1000) DEFAULT NULL,
  `check_remark` varchar(500) DEFAULT NULL,
  `deduct_points_bed` int DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='床位卫生检查';

CREATE TABLE IF NOT EXISTS `dorm_inspection_item` (
  `id` bigint NOT NULL,
  `item_name` varchar(100) DEFAULT NULL,
  `item_type` varchar(10) DEFAULT NULL,
  `item_mark` int DEFAULT NULL,
  `item_target` varchar(10) DEFAULT NULL,
  `item_remark` varchar(500) DEFAULT NULL,
  `item_sort` varchar(10) DEFAULT NULL,
  `item_enabled` varchar(10) DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='卫生检查项';

CREATE TABLE IF NOT EXISTS `dorm_inspection_room` (
  `id` bigint NOT NULL,
  `inspection_id` bigint DEFAULT NULL,
  `item_id` bigint DEFAULT NULL,
  `deduct_points` int DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='宿舍卫生检查明细';

CREATE TABLE IF NOT EXISTS `dorm_inspection_student` (
  `id` bigint NOT NULL,
  `inspection_bed_id` bigint DEFAULT NULL,
  `item_id` bigint DEFAULT NULL,
  `deduct_points` int DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='个人卫生检查明细';

CREATE TABLE IF NOT EXISTS `dorm_inspector` (
  `id` bigint NOT NULL,
  `inspector` bigint DEFAULT NULL,
  `inspect_scope` varchar(1000) DEFAULT NULL,
  `is_enabled` varchar(10) DEFAULT NULL,
  `remark` varchar(500) DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='检查人员';

CREATE TABLE IF NOT EXISTS `dorm_user` (
  `id` bigint NOT NULL,
  `user_name` varchar(100) DEFAULT NULL,
  `user_number` varchar(50) DEFAULT NULL,
  `user_type` varchar(10) DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='宿舍管理用户';

CREATE TABLE IF NOT EXISTS `dorm_user_building` (
  `id` bigint NOT NULL,
  `user_id` bigint DEFAULT NULL,
  `building_id` bigint DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='楼宇管理员楼宇映射';

CREATE TABLE IF NOT EXISTS `dorm_team_leave_and_back` (
  `id` bigint NOT NULL,
  `tenant_id` varchar(12) DEFAULT NULL,
  `leave_type` varchar(10) DEFAULT NULL,
  `leave_name` varchar(100) DEFAULT NULL,
  `start_time` datetime DEFAULT NULL,
  `end_time` datetime DEFAULT NULL,
  `leave_reason` varchar(500) DEFAULT NULL,
  `data_sources` varchar(10) DEFAULT NULL,
  `approval_status` varchar(10) DEFAULT NULL,
  `is_back` varchar(10) DEFAULT NULL,
  `is_apply_back` varchar(10) DEFAULT NULL,
  `back_content` varchar(500) DEFAULT NULL,
  `back_time` datetime DEFAULT NULL,
  `school_year` varchar(10) DEFAULT NULL,
  `school_term` varchar(10) DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='集体请销假';

CREATE TABLE IF NOT EXISTS `dorm_team_leave_student` (
  `id` bigint NOT NULL,
  `team_leave_id` bigint DEFAULT NULL,
  `student_id` bigint DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='集体请销假学生';

CREATE TABLE IF NOT EXISTS `dorm_stay_delay` (
  `id` bigint NOT NULL,
  `flow_id` varchar(64) DEFAULT NULL,
  `ffid` varchar(64) DEFAULT NULL,
  `student_id` bigint DEFAULT NULL,
  `delay_reason` varchar(500) DEFAULT NULL,
  `student_phone` varchar(20) DEFAULT NULL,
  `delay_file` varchar(1000) DEFAULT NULL,
  `bed_id` bigint DEFAULT NULL,
  `start_time` varchar(20) DEFAULT NULL,
  `end_time` varchar(20) DEFAULT NULL,
  `approval_status` varchar(10) DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='延迟住宿';

CREATE TABLE IF NOT EXISTS `dorm_stay_hoildays` (
  `id` bigint NOT NULL,
  `flow_id` varchar(64) DEFAULT NULL,
  `ffid` varchar(64) DEFAULT NULL,
  `student_id` bigint DEFAULT NULL,
  `holidays_reason` varchar(500) DEFAULT NULL,
  `holidays_name` varchar(20) DEFAULT NULL,
  `family_know` varchar(10) DEFAULT NULL,
  `holidays_file` varchar(1000) DEFAULT NULL,
  `counselor_explain` varchar(500) DEFAULT NULL,
  `bed_id` bigint DEFAULT NULL,
  `approval_status` varchar(10) DEFAULT NULL,
  `create_user` bigint DEFAULT NULL,
  `create_time` datetime DEFAULT NULL,
  `update_user` bigint DEFAULT NULL,
  `update_time` datetime DEFAULT NULL,
  `status` int DEFAULT NULL,
  `is_deleted` int DEFAULT 0,
  PRIMARY KEY (`id`)
) COMMENT='假期住宿';
