/*
 * Delegate that listens to location results so WiFi can be turned off at a suitable moment. It is
 * initialised when the location service starts. Each success or failure is reported with the
 * current WiFi state and whether WiFi was turned off.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.location;

import android.content.Context;

/**
 * 监听定位结果，以便适时关闭WiFi
 */
public interface IWifiAutoCloseDelegate {

	boolean isUseful(Context pContext);

	/**
	 * @param autoOff
	 *            true:做了关闭WiFi操作,false:没做关闭WiFi操作
	 */
	void onLocateSuccess(Context pContext, boolean wifiEnabled, boolean autoOff);

	/**
	 * Carries the failing locate's error code along with the same WiFi flags as the success
	 * callback.
	 */
	void onLocateFail(Context pContext, int errorCode, boolean wifiEnabled,
			boolean autoOff);

	/**
	 * 定位服务启动时初始化
	 */
	void initOnServiceStarted(Context pContext);



}
