/*
 * Measures and clears the app's internal and external cache directories by walking them
 * recursively, and formats byte counts for display. A null or missing directory, such as an absent
 * external cache, counts as zero bytes and is skipped on delete.
 */
package com.melrivo.app.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存（内部与外部 cache 目录）的大小计算与清除
 */
public class CacheUtils {

    private CacheUtils() {
    }

    public static long getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return size;
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * 字节数转为 B/KB/MB/GB/TB 文字，例如 "0.0B"、"1.5MB"
     */
    public static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Example: 1572864 divided twice by 1024 is 1.5 with unit 2, and scale 2 gives "1.50MB".
        // Below 1024 the value stays in B with one decimal, so 0 gives "0.0B". Values past TB stay
        // in TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new BigDecimal(size).setScale(unit == 0 ? 1 : 2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[unit];
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable directory; its contents then count as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories are emptied first because File.delete does not remove a
                    // non-empty directory. The top directory itself is kept and only its contents
                    // go.
                    deleteDir(child);
                }
                child.delete();
            }
        }
    }
}
