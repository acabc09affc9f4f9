/*
 * Stand-in for the basedata service's Excel import helper (outside code), on EasyExcel: reads the
 * first sheet into the listener and keeps the refused rows for ExcelExportUtils.exportErrorNew.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.EasyExcel;
import org.springblade.core.tool.api.R;
import org.springframework.web.multipart.MultipartFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExcelImportUtils {

	/**
	 * The rows the last import of each template class refused.
	 */
	static final Map<Class<?>, List<?>> LAST_ERRORS = new ConcurrentHashMap<>();

	public static <T> R importExcel(MultipartFile file, ExcelImportListener<T> listener, T template) {
		try (InputStream in = file.getInputStream()) {
			EasyExcel.read(in, template.getClass(), listener).sheet().doRead();
		} catch (IOException e) {
			return R.fail("读取导入文件失败");
		}
		LAST_ERRORS.put(template.getClass(), listener.getErrorList());
		if (listener.getErrorList().isEmpty()) {
			return R.success("导入成功");
		}
		return R.fail("导入失败" + listener.getErrorList().size() + "条，请下载错误信息");
	}
}
