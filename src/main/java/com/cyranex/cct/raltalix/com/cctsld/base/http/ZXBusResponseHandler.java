/*
 * Wraps the loopj text callback so that each response body is logged, parsed into a ZXHttpResponse
 * and handed to the subclass's onSuccess(int, ZXHttpResponse). Both a parse failure and a
 * JSONException thrown by that subclass method go to onFailure, which here only logs. Subclasses
 * override onFailure to react to errors.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.http;

import com.loopj.android.http.TextHttpResponseHandler;
import com.cyranex.cct.raltalix.com.cctsld.base.deBug.ZXBusLog;

import org.apache.http.Header;
import org.json.JSONException;

/**
 * Json 请求回调
 *
 */
public abstract class ZXBusResponseHandler extends TextHttpResponseHandler {

    private String apiName = "";

    private static final String TAG = "ZXJsonResponse";

    /**
     * The no-argument and one-argument constructors chain down to the three-argument one, ending
     * with the name "transit api" and the superclass's DEFAULT_CHARSET.
     */
    public ZXBusResponseHandler() {
        this("transit api");
    }

    public ZXBusResponseHandler(String apiName) {
        this(apiName, DEFAULT_CHARSET);
    }

    public ZXBusResponseHandler(String apiName, String encoding) {
        super(encoding);
        this.apiName = apiName;
    }

    @Override
    public void onStart() {
        ZXBusLog.d(TAG, " start " + getRequestURI());
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        if (ZXBusLog.isDebug()) {
            ZXBusLog.d(TAG, apiName + " success " + responseString);
        }
        try {
            ZXHttpResponse response = ZXHttpResponse.Json2ResponseObj(responseString);
            onSuccess(statusCode, response);
        } catch (JSONException e) {
            e.printStackTrace();
            // Passes a fixed message instead of the body, so the failure log shows that message
            // rather than the raw response text.
            onFailure(statusCode, headers, "Is not general return parameter", e);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        ZXBusLog.e(TAG, apiName + " failure " + responseString);
    }

    /**
     * 根据接口的通用返回格式进行解析
     */
    public abstract void onSuccess(int statusCode, ZXHttpResponse response) throws JSONException;

}
