// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize): keeps the platforms' app ids.
package com.umeng.socialize;

public final class PlatformConfig {
    static String weixinId;
    static String weixinSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
        weixinSecret = appSecret;
    }
}
