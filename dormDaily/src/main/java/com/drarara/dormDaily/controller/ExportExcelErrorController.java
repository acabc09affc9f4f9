/*
 * Writes the error sheet for the hygiene-inspection result import straight into the servlet
 * response, using InspectionTemplate as its layout. The class is a plain @Controller because the
 * handler returns void and produces the response body itself.
 */
package com.drarara.dormDaily.controller;

import com.drarara.basedata.excel.utils.ExcelExportUtils;
import com.drarara.dormDaily.excel.template.InspectionTemplate;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import lombok.extern.slf4j.Slf4j;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 错误导出
 *
 */
@Slf4j
@Controller
@RequestMapping("/exportError")
public class ExportExcelErrorController {

	/**
	 * 卫生检查结果导入错误导出
	 */
	@RequestMapping("/inspection")
	public void errorInspection(HttpServletRequest request, HttpServletResponse response) throws IOException {
		ExcelExportUtils.exportErrorNew("卫生检查结果导入", new InspectionTemplate(),null, request, response);
	}
}
