/*
 * Declares an interface that holds no constants or methods at all.
 */
package com.drarara.dormDaily.constant;

public interface ApiNameConstant {

}
