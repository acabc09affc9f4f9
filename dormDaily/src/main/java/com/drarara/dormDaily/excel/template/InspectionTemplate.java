/*
 * Holds one spreadsheet row of the inspection import; all cells stay as text so that the listener
 * parses them itself and turns bad formats into row errors instead of read failures.
 */
package com.drarara.dormDaily.excel.template;

import com.alibaba.excel.annotation.ExcelIgnore;
import com.alibaba.excel.annotation.ExcelProperty;

import java.io.Serializable;

import lombok.Data;

/**
 * 卫生检查结果导入模板（导入错误导出时带错误原因）
 */
@Data
public class InspectionTemplate implements Serializable {
	private static final long serialVersionUID = 1L;

	@ExcelProperty("楼宇名称")
	private String buildingName;

	@ExcelProperty("房间号")
	private String roomName;

	/**
	 * Must parse as yyyy-MM-dd, as the header states, or the row is rejected with the format
	 * error.
	 */
	@ExcelProperty("检查日期(yyyy-MM-dd)")
	private String checkTime;

	@ExcelProperty("检查人工号")
	private String userNo;

	@ExcelProperty("个人扣分")
	private String deductPoints;

	@ExcelProperty("房间扣分")
	private String deductPointsRoom;

	@ExcelProperty("备注")
	private String checkRemark;

	/**
	 * Left empty for rows that are accepted; the listener fills it only for rejected rows.
	 */
	@ExcelProperty("错误原因")
	private String errorMsg;

	/**
	 * 由楼宇名称和房间号查得
	 */
	@ExcelIgnore
	private Long roomId;

	/**
	 * 由检查人工号查得
	 */
	@ExcelIgnore
	private Long userId;
}
