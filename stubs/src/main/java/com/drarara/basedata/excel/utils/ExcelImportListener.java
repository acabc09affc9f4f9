/*
 * Stand-in for the basedata service's Excel helpers (outside code), on EasyExcel: the base of an
 * import listener, which keeps the rows it refuses for the error export.
 */
package com.drarara.basedata.excel.utils;

import com.alibaba.excel.event.AnalysisEventListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ExcelImportListener<T> extends AnalysisEventListener<T> {

	/**
	 * The rows refused by this import, each with its reason set by the listener.
	 */
	protected final List<T> errorList = new ArrayList<>();

	public List<T> getErrorList() {
		return errorList;
	}
}
