/*
 * Holds the module's shared string codes: the service name, inspection types, yes/no flags,
 * data-source codes and flow approval statuses. Every value is a String, so comparisons with it
 * must be textual.
 */
package com.drarara.dormDaily.constant;

public interface CommonConstant {

    /**
     * 应用所在服务
     */
    String APPLICATION_DORM_DAILY_NAME = "drarara-dorm-daily";

    /**
     * 宿舍检查
     */
    String INSPECTION_TYPE_DORM = "1";

    /**
     * 学生自查
     */
    String INSPECTION_TYPE_STUDENT = "2";

    /**
     * Yes and no are the strings "1" and "0", not booleans or numbers.
     */
    String IS_YES = "1";
    String IS_NO = "0";

    // 事由表单
    String DATE_SOURCES_FORM = "04";
    /**
     * 字典 数据来源-流程
     * Date_Sources_Flow
     */
    String DATE_SOURCES_FLOW ="01";

    // 审核通过
    String FLOW_APPROVAL_STATUS_11 ="11";

    // 简单流程审核通过
    String SIMPLE_FLOW_APPROVAL_STATUS_2 ="2";

    // 简单流程为审核
    String SIMPLE_FLOW_APPROVAL_STATUS_1 ="1";

    // 指标流程回退
    String SIMPLE_FLOW_LEVEL_IS_BACK ="0";


}
