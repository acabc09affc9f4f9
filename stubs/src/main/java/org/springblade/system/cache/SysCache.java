/*
 * Stand-in for the system service's cache helper (outside code): fetches through ISysClient.
 */
package org.springblade.system.cache;

import org.springblade.core.tool.utils.SpringUtil;
import org.springblade.system.entity.Dept;
import org.springblade.system.feign.ISysClient;

import java.util.List;

/**
 * Each call goes straight to ISysClient with no caching, unlike SpringBlade's SysCache, which
 * keeps results through CacheUtil.
 */
public class SysCache {

	private static ISysClient client() {
		return SpringUtil.getBean(ISysClient.class);
	}

	public static List<Dept> getDeptChild(Long deptId) {
		return client().getDeptChild(deptId).getData();
	}

	public static String getRoleIdByAlias(String roleAlias) {
		return client().getRoleIdByAlias(roleAlias).getData();
	}

	public static String getParamByKey(String paramKey) {
		return client().getParamValue(paramKey).getData();
	}
}
