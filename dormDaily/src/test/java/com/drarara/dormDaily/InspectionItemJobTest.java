/*
 * Checks the inspection item admin endpoints in one flow. It saves an item under a unique name,
 * finds its generated id in the table, and confirms that list filters by that name and shows the
 * item enabled. It then switches the item off through changeEnable and reads the new flag back
 * through detail. No token is attached to any of these requests.
 */
package com.drarara.dormDaily;

import org.junit.jupiter.api.Test;
import org.springframework.http.MediaType;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.hamcrest.Matchers.hasSize;

class InspectionItemJobTest extends DormDailyTestBase {

	@Test
	void savedItemIsListedAndChangeEnableFlipsIt() throws Exception {
		// The nanoTime suffix keeps the name unique across runs. This test never deletes items, so
		// without it the id lookup and the one-record list check would meet older rows.
		String name = "item-" + System.nanoTime();
		mvc.perform(post("/inspectionitem/save").contentType(MediaType.APPLICATION_JSON)
				.content("{\"itemName\":\"" + name + "\",\"itemMark\":5,\"itemTarget\":\"1\",\"itemEnabled\":\"1\"}"))
			.andExpect(jsonPath("$.success").value(true));
		String id = jdbc.queryForObject("select id from dorm_inspection_item where item_name = ?", String.class, name);
		mvc.perform(get("/inspectionitem/list").param("itemName", name))
			.andExpect(jsonPath("$.data.records", hasSize(1)))
			.andExpect(jsonPath("$.data.records[0].id").value(id))
			.andExpect(jsonPath("$.data.records[0].itemEnabled").value("1"));
		// The new flag goes in itemEnabledValue, and detail is then expected to report it as
		// itemEnabled "0".
		mvc.perform(post("/inspectionitem/changeEnable").contentType(MediaType.APPLICATION_JSON)
				.content("{\"id\":\"" + id + "\",\"itemEnabledValue\":\"0\"}"))
			.andExpect(jsonPath("$.success").value(true));
		mvc.perform(get("/inspectionitem/detail").param("id", id))
			.andExpect(jsonPath("$.data.itemEnabled").value("0"));
	}
}
