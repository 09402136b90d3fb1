package com.cyranex.cct.raltalix.com.cctsld.base.common;

/**
 * Declaration order fixes ordinal(): NORMAL 0, DRAW_ON_LINE 1, NO_DRAW 2.
 */
public enum ZXBusDrawType {
	NORMAL, // 正常绘制
	DRAW_ON_LINE, // 底线被绘制
	NO_DRAW; // 都不绘制
}
