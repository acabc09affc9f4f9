/*
 * Stand-in for a service base of the system's shared library that is not published: the served
 * SpringBlade BaseService, nothing more.
 */
package org.springblade.core.mp.basic;

import org.springblade.core.mp.base.BaseService;

public interface BasicService<T> extends BaseService<T> {
}
