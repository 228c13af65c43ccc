/*
 * Passes download-library callbacks on to a DownloadStateListener. It forwards only error,
 * completion and progress, each skipped when the listener is null. The pending, paused and warn
 * events are received and ignored.
 */
package com.melrivo.app.utils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;

class DownloadListenerAdapter extends FileDownloadListener {
    final DownloadManager manager;
    final DownloadManager.DownloadStateListener listener;

    DownloadListenerAdapter(DownloadManager manager, DownloadManager.DownloadStateListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        if (listener != null) {
            listener.downLoadError(task, e);
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        if (listener != null) {
            listener.downLoadCompleted(task);
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

    }



    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Byte counts are passed on unchanged, as ints from the library.
        if (listener != null) {
            listener.downLoadProgress(task, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {

    }
}
