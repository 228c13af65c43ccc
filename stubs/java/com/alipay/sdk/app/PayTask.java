// Stand-in for the Alipay SDK (com.alipay.sdk.app): payment is not rebuilt; every order answers unpaid (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Alipay's status for a payment the user left unpaid. */
    static final String STATUS_CANCELLED = "6001";

    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the result (resultStatus, result, memo) that the next payments return;
     * null, the default, makes them cancelled.
     */
    public static void setResultForTest(Map<String, String> result) {
        testResult = result == null ? null : new HashMap<>(result);
    }

    /** Returns at once with resultStatus 6001 (cancelled), an empty result and a memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (testResult != null) {
            return new HashMap<>(testResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "payment cancelled");
        return result;
    }
}
