/*
 * Defines a single process callback that timed jobs implement to fetch information.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.timer;

public interface ZXBusTimerProcessor {

	/**
	 * 定时获取信息
	 */
	public void process();
}
