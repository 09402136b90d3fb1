/*
 * Three reminder states, with ordinals 0 to 2 in declaration order.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.common;

public enum ZXBusRemindType {

	GET_ON, GET_OF, NONE; // 上车提示， 下车提示，无提示

}
