/*
 * Groups four nested enums whose constants act only as plain tags; none carries fields or
 * behavior.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.common;

public class RebularBusEnum {
	// 界面视图大小
	public enum viewSize {
		BAR_TOP, SEAR_LIN, SEAR_LIN_IMG
	};

	public enum dataShowType {
		DATA_VISIBLE, DATA_GONE
	};

	public enum addreEditBox {
		START_EDITBOX, END_EDITBOX
	}
	public enum orderInfoType{
		ORDERSTATUS,IS_ORDERING,
	}

}
