package com.cyranex.cct.raltalix.com.cctsld.base.http;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The legacy API's answer: {"status": int, "message": ..., "data": {...}}. The data object is kept
 * as JSON text, which the callers parse again.
 */
public class ZXHttpResponse {

    private int status;
    private String data;

    public static ZXHttpResponse Json2ResponseObj(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        ZXHttpResponse response = new ZXHttpResponse();
        response.status = object.getInt("status");
        response.data = object.optString("data", null);
        return response;
    }

    public int getStatus() {
        return status;
    }

    public String getData() {
        return data;
    }
}
