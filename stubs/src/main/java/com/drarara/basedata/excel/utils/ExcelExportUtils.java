/*
 * Stand-in for the basedata service's Excel export helper (outside code), on EasyExcel: the import
 * template (its header row) and the rows the last import refused, as .xlsx downloads.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

public class ExcelExportUtils {

	/**
	 * Writes the template's header row, and the given rows if any.
	 */
	public static void exportTemplate(String title, Object template, List<?> data, HttpServletRequest request, HttpServletResponse response) throws IOException {
		write(title, template, data == null ? Collections.emptyList() : data, response);
	}

	/**
	 * Writes the given rows, or without them the rows the last import of this template refused.
	 */
	public static void exportErrorNew(String title, Object template, List<?> data, HttpServletRequest request, HttpServletResponse response) throws IOException {
		if (data == null) {
			data = ExcelImportUtils.LAST_ERRORS.getOrDefault(template.getClass(), Collections.emptyList());
		}
		write(title, template, data, response);
	}

	private static void write(String title, Object template, List<?> data, HttpServletResponse response) throws IOException {
		response.setContentType("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
		response.setCharacterEncoding("utf-8");
		String fileName = URLEncoder.encode(title, StandardCharsets.UTF_8.name()).replace("+", "%20");
		response.setHeader("Content-Disposition", "attachment;filename*=utf-8''" + fileName + ".xlsx");
		EasyExcel.write(response.getOutputStream(), template.getClass()).sheet(title).doWrite(data);
	}
}
