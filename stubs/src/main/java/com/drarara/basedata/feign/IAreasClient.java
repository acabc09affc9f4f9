/*
 * Stand-in for the basedata service's area Feign API (outside service); the stand-in server in stubs/ answers it.
 */
package com.drarara.basedata.feign;

import com.drarara.basedata.entity.Areas;
import com.drarara.basedata.vo.AreasVO;
import com.drarara.basedata.vo.FloorsVO;

import java.util.List;

import org.springblade.core.tool.api.R;
import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

@FeignClient(value = "drarara-basedata")
public interface IAreasClient {

	String API_PREFIX = "/client";

	/** The parks (top areas) above the given building ids. */
	@GetMapping(API_PREFIX + "/areas-parent")
	R<List<AreasVO>> getAreasParent(@RequestParam("ids") String ids);

	/** Those of the given area ids that lie under the parent area. */
	@GetMapping(API_PREFIX + "/areas-by-parent-id")
	R<List<AreasVO>> getAreasByParentId(@RequestParam("ids") String ids, @RequestParam("parentId") String parentId);

	/** The area itself and its direct children. */
	@GetMapping(API_PREFIX + "/areas-childrens")
	R<List<Areas>> getAreasChildrens(@RequestParam("areaId") Long areaId);

	/** The full name of an area, from the park down. */
	@GetMapping(API_PREFIX + "/areas-name")
	R<String> getAreasName(@RequestParam("areaId") Long areaId);

	/** The floors under an area. */
	@GetMapping(API_PREFIX + "/floor-by-area-id")
	R<List<FloorsVO>> getFloorByAreaId(@RequestParam("areaId") String areaId);

	/** The building of the given id. */
	@GetMapping(API_PREFIX + "/all-dorm-building")
	R<List<AreasVO>> getAllDormBuilding(@RequestParam("buildingId") String buildingId);
}
