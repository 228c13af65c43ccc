/*
 * Starts single-file downloads through the FileDownloader library and connects its callbacks to a
 * caller's DownloadStateListener by wrapping it in DownloadListenerAdapter. It also reads file
 * sizes and formats them for display. One shared instance is created lazily by getInstance and
 * stored in a public static field.
 */
package com.melrivo.app.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件下载的管理器
 */

public class DownloadManager {
    public static DownloadManager instance;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }

        return instance;
    }

    private com.liulishuo.filedownloader.FileDownloadListener createListener(DownloadManager.DownloadStateListener listener) {
        return new DownloadListenerAdapter(this, listener);
    }

    /**
     * 下载文件状态监听
     */
    public interface DownloadStateListener {
        void downLoadCompleted(com.liulishuo.filedownloader.BaseDownloadTask task);
        void downLoadProgress(com.liulishuo.filedownloader.BaseDownloadTask task, int soFarBytes, int totalBytes);
        void downLoadError(com.liulishuo.filedownloader.BaseDownloadTask task, Throwable e);
    }

    /**
     * 开始下载单个文件
     * @param fileUrl 文件网络地址
     * @param savePath  文件保存地址
     */
    public void startDownLoadFileSingle(String fileUrl, String savePath, DownloadManager.DownloadStateListener listener){
        // Progress callbacks come at most every 200 ms; the task is tagged with its start time in
        // milliseconds; start() queues it in the library.
        com.liulishuo.filedownloader.FileDownloader.getImpl()
                .create(fileUrl)
                .setCallbackProgressMinInterval(200)//设置回调频率
                .setPath(savePath)
                .setTag(System.currentTimeMillis())
                .setListener(createListener(listener))
                .start();
    }

    /**
     * Returns 0 for a missing path or a directory, so 0 does not tell an empty file from an absent
     * one.
     */
    public long getFileSize(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return file.length();
        }

        return 0;
    }

    public String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSize = "";
        // Zero is handled on its own because the "#.00" pattern would print it as ".00".
        if (size == 0) {
            fileSize = "0B";
        } else if (size < 1024) {
            fileSize = df.format((double) size) + "B";
        } else if (size < 1048576) {
            // Sizes are divided by powers of 1024 and given two decimals: 1536 becomes "1.50KB".
            fileSize = df.format((double) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSize = df.format((double) size / 1048576) + "MB";
        } else {
            fileSize = df.format((double) size / 1073741824) + "GB";
        }

        return fileSize;
    }
}
