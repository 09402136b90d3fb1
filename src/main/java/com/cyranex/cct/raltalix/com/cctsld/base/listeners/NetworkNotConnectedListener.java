/*
 * Contract for code that must react when an operation needs a network connection and none is
 * available.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.listeners;

public interface NetworkNotConnectedListener
{
	/**
	 * 需要联网时调用此方法
	 */
	public void onNotConnected();
}
