/*
 * Serves the /inspection REST endpoints for hygiene inspection records: detail, paging and write
 * operations, a spreadsheet import and a detail query. Reads and writes go through the inspection
 * service and come back wrapped in R, and list converts entity pages to view objects with
 * InspectionWrapper. The import builds a listener that holds the current user, both services and
 * the two remote clients for rooms and teacher-student data. It then hands the file, that listener
 * and an InspectionTemplate to ExcelImportUtils. A binder registered for this controller turns the
 * date-only checkTime parameter into midnight of that day before handlers receive it.
 */
package com.drarara.dormDaily.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.github.xiaoymin.knife4j.annotations.ApiOperationSupport;
import com.drarara.basedata.excel.utils.ExcelImportUtils;
import com.drarara.basedata.feign.IRoomsClient;
import com.drarara.basedata.feign.ITeacherStudentClient;
import com.drarara.dormDaily.entity.Inspection;
import com.drarara.dormDaily.excel.listener.InspectionTemplateReadListener;
import com.drarara.dormDaily.excel.template.InspectionTemplate;
import com.drarara.dormDaily.service.IInspectionItemService;
import com.drarara.dormDaily.service.IInspectionService;
import com.drarara.dormDaily.vo.InspectionVO;
import com.drarara.dormDaily.wrapper.InspectionWrapper;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.beans.PropertyEditorSupport;
import java.time.LocalDate;
import java.time.LocalDateTime;

import javax.validation.Valid;

import lombok.AllArgsConstructor;

import org.springblade.core.boot.ctrl.BladeController;
import org.springblade.core.log.annotation.ApiLog;
import org.springblade.core.mp.support.Condition;
import org.springblade.core.mp.support.Query;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.utils.Func;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 卫生检查 控制器
 *
 */
@RestController
@AllArgsConstructor
@RequestMapping("/inspection")
@Api(value = "卫生检查", tags = "卫生检查接口")
public class InspectionController extends BladeController {

	private IInspectionService inspectionService;
	/**
	 * None of the CRUD endpoints use this field; it goes into the import listener together with
	 * the inspection service and the two clients.
	 */
	private IInspectionItemService inspectionItemService;
	/**
	 * Remote clients that the controller does not call itself; they are passed only to the import
	 * listener.
	 */
	private IRoomsClient roomsClient;
	private ITeacherStudentClient teacherStudentClient;

	/**
	 * 查询参数 checkTime "yyyy-MM-dd" 读作当天 00:00
	 */
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Applies to every handler in this controller that binds a LocalDateTime property named
		// checkTime, such as the filter objects of list and page; without it, date-only text could
		// not bind to LocalDateTime.
		binder.registerCustomEditor(LocalDateTime.class, "checkTime", new PropertyEditorSupport() {
			@Override
			public void setAsText(String text) {
				// Blank text yields null, so no checkTime value is set on the bound object. Text
				// in yyyy-MM-dd form becomes 00:00 of that day. Any other form, including text
				// with a time part, makes LocalDate.parse throw.
				setValue(Func.isBlank(text) ? null : LocalDate.parse(text).atStartOfDay());
			}
		});
	}

	/**
	 * 详情
	 */
	@ApiLog("卫生检查详情")
	@GetMapping("/detail")
	@ApiOperationSupport(order = 1)
	@ApiOperation(value = "卫生检查详情", notes = "传入inspection")
	public R<InspectionVO> detail(Inspection inspection) {
		// Only the bound id is used; the service builds the view object, which is then passed
		// through the wrapper once more.
		InspectionVO detail = inspectionService.getDetail(inspection.getId());
		return R.data(InspectionWrapper.build().entityVO(detail));
	}

	/**
	 * 分页 卫生检查
	 */
	@ApiLog("卫生检查分页")
	@GetMapping("/list")
	@ApiOperationSupport(order = 2)
	@ApiOperation(value = "卫生检查分页", notes = "传入inspection")
	public R<IPage<InspectionVO>> list(Inspection inspection, Query query) {
		// Filters come from the fields set on the bound entity, and the entity page is mapped to
		// view objects afterwards.
		IPage<Inspection> pages = inspectionService.page(Condition.getPage(query), Condition.getQueryWrapper(inspection));
		return R.data(InspectionWrapper.build().pageVO(pages));
	}

	/**
	 * 自定义分页 卫生检查
	 */
	@ApiLog("卫生检查分页")
	@GetMapping("/page")
	@ApiOperationSupport(order = 3)
	@ApiOperation(value = "卫生检查分页", notes = "传入inspection")
	public R<IPage<InspectionVO>> page(InspectionVO inspection, Query query) {
		// Filtering is left to the service's custom query, and its view-object page is returned
		// without the wrapper.
		IPage<InspectionVO> pages = inspectionService.selectInspectionPage(Condition.getPage(query), inspection);
		return R.data(pages);
	}

	/**
	 * 新增 卫生检查
	 */
	@ApiLog("新增卫生检查")
	@PostMapping("/save")
	@ApiOperationSupport(order = 4)
	@ApiOperation(value = "新增卫生检查", notes = "传入inspection")
	public R save(@Valid @RequestBody Inspection inspection) {
		return R.status(inspectionService.save(inspection));
	}

	/**
	 * 修改 卫生检查
	 */
	@ApiLog("修改卫生检查")
	@PostMapping("/update")
	@ApiOperationSupport(order = 5)
	@ApiOperation(value = "修改卫生检查", notes = "传入inspection")
	public R update(@Valid @RequestBody Inspection inspection) {
		// updateById needs the id in the body; when no row has that id nothing is updated and
		// R.status reports failure.
		return R.status(inspectionService.updateById(inspection));
	}

	/**
	 * 新增或修改 卫生检查
	 */
	@ApiLog("新增或修改卫生检查")
	@PostMapping("/submit")
	@ApiOperationSupport(order = 6)
	@ApiOperation(value = "新增或修改卫生检查", notes = "传入inspection")
	public R submit(@Valid @RequestBody Inspection inspection) {
		// MyBatis-Plus inserts when the id is absent and otherwise updates or inserts depending on
		// whether a row with that id exists.
		return R.status(inspectionService.saveOrUpdate(inspection));
	}

	/**
	 * 删除 卫生检查
	 */
	@ApiLog("逻辑删除卫生检查")
	@PostMapping("/remove")
	@ApiOperationSupport(order = 7)
	@ApiOperation(value = "逻辑删除卫生检查", notes = "传入ids")
	public R remove(@ApiParam(value = "主键集合", required = true) @RequestParam String ids) {
		// ids is a comma-separated string, so "4,5" becomes the keys 4 and 5, which are passed to
		// removeByIds in a single call.
		return R.status(inspectionService.removeByIds(Func.toLongList(ids)));
	}
	/**
	 * 导入
	 */
	@ApiLog("卫生检查结果导入")
	@PostMapping("/importExcel")
	@ApiOperationSupport(order = 8)
	@ApiOperation(value="卫生检查结果导入",notes = "")
	public R importExcel(@RequestParam("file") MultipartFile file){



		// The current user is read once here and handed to the listener along with the services
		// and clients it is given.
		BladeUser user = SecureUtil.getUser();

		// A new listener is created for each upload, so no listener instance is shared between
		// requests.
		InspectionTemplateReadListener listener = new InspectionTemplateReadListener(user,inspectionItemService,inspectionService,roomsClient,teacherStudentClient);

		// The file is read against the InspectionTemplate layout with this listener, and the R
		// that ExcelImportUtils builds is returned as it is.
		return ExcelImportUtils.importExcel(file, listener, new InspectionTemplate());
	}
	/**
	 * Mapped without an HTTP method, so it answers any method. The id arrives as a plain request
	 * parameter and is null when omitted. The service's view object is returned without the
	 * wrapper.
	 */
	@ApiOperationSupport(order = 9)
	@ApiOperation(value = "查询卫生检查明细",notes = "")
	@RequestMapping(value = "/queryInspection")
	public R queryInspection(Long id){
		InspectionVO vo = inspectionService.queryInspection(id);
	return R.data(vo);
	}

}
