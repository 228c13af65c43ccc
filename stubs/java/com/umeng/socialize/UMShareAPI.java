// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize): third-party sign-in is not rebuilt; it answers as a user who cancelled.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    /** The action number handed to the callbacks of getPlatformInfo. */
    static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;
    private static Map<String, String> testUserInfo;

    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /**
     * For tests only: the user info (such as uid and iconurl) that the next sign-ins complete with;
     * null, the default, makes them cancelled.
     */
    public static void setUserInfoForTest(Map<String, String> userInfo) {
        testUserInfo = userInfo == null ? null : new HashMap<>(userInfo);
    }

    /** Calls onStart at once and, later on the main thread, onCancel (or a test's answer). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> answer = testUserInfo;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (answer != null) {
                    listener.onComplete(platform, ACTION_GET_INFO, new HashMap<>(answer));
                } else {
                    listener.onCancel(platform, ACTION_GET_INFO);
                }
            }
        });
    }

    /** No platform screen is ever opened, so no result belongs to this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
