/*
 * Serves the blank inspection-result import workbook as a file download, writing it straight into
 * the servlet response through the shared Excel export utility with the inspection template.
 */
package com.drarara.dormDaily.controller;

import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.ExcelExportUtils;
import com.drarara.dormDaily.excel.template.InspectionTemplate;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;
import org.springblade.core.log.annotation.ApiLog;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Excel模板下载
 *
 */
@Slf4j
@Controller
@RequestMapping("/exportTemplate")
@Api(value = "Excel模板接口", tags = "Excel模板接口")
public class ExportExcelTemplateController {

    /**
     * No HTTP method is set on the mapping, so a GET, POST or any other request to
     * /exportTemplate/inspection triggers the download, and each call is logged under the ApiLog
     * title.
     */
    @ApiLog("检查结果导入")
    @RequestMapping("/inspection")
    @ApiOperationSupport(order = 1)
    @ApiOperation(value = "卫生检查结果导入", notes = "")
	public void templateInspection(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// This template and the import error export both use InspectionTemplate and the same
		// title, so changing its columns changes both downloads.
		ExcelExportUtils.exportTemplate("卫生检查结果导入",new InspectionTemplate(),null, request, response);
	}
}
