/*
 * Stand-in for the cache helper of the system's shared library that is not published: hands on to
 * the served SpringBlade CacheUtil.
 */
package org.springblade.core.cache.utils;

public class CacheUtil {

	/**
	 * Empties the named cache.
	 */
	public static void clear(String cacheName) {
		org.springblade.core.tool.utils.CacheUtil.clear(cacheName);
	}
}
