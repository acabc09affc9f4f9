/*
 * Stand-in for the system service's business dictionary cache (outside code): fetches through
 * ISysClient.
 */
package org.springblade.system.cache;

import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.entity.DictBiz;
import org.springblade.system.feign.ISysClient;

import java.util.List;

public class DictBizCache {

	public static List<DictBiz> getList(String code) {
		return SpringUtil.getBean(ISysClient.class).getDictBizList(code).getData();
	}
}
