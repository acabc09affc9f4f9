/*
 * Stand-in for a service base of the system's shared library that is not published: the served
 * SpringBlade BaseServiceImpl, nothing more.
 */
package org.springblade.core.mp.basic;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import org.springblade.core.mp.base.BaseEntity;
import org.springblade.core.mp.base.BaseServiceImpl;

public class BasicServiceImpl<M extends BaseMapper<T>, T extends BaseEntity> extends BaseServiceImpl<M, T> implements BasicService<T> {
}
