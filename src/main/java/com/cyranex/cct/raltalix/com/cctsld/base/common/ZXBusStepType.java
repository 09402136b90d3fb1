/*
 * Four kinds of route step, with ordinals 0 to 3 in declaration order.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.common;

public enum ZXBusStepType {
	WALK, BUS, LINE_START, LINE_END // 步行路径，公交路径，起点，终点
}
