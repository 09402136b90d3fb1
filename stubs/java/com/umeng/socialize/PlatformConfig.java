// Stand-in for UMeng share's platform keys (PlatformConfig): a share service that is not rebuilt
// here. The keys are not used.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
