/*
 * Keeps a static, ordered list of activities that register themselves. Code without an activity
 * reference can use it to find the topmost live screen or to close every registered screen.
 * Callers pair addActivity with removeActivity.
 */
package com.melrivo.app.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开中的 Activity，用于取得最上层页面和退出登录时全部关闭。
 */
public class ActivityCollector {
    private static final List<Activity> activities = new ArrayList<>();

    private ActivityCollector() {
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 最近打开且未结束的 Activity，没有时返回 null
     */
    public static Activity getLastActivity() {
        // Walks from the newest entry back and skips any activity that is already finishing.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void finishAll() {
        // Iterates over a copy, so a removeActivity call made while finishing cannot change the
        // list under the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears afterwards, which also drops the entries for activities that were already
        // finishing.
        activities.clear();
    }
}
