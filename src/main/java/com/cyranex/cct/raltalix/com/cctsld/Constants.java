package com.cyranex.cct.raltalix.com.cctsld;

/**
 * App-wide keys.
 */
public class Constants {
    /** The WeChat app id, the same placeholder the pay screens pass to WXAPIFactory. */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
