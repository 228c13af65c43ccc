package com.melrivo.app.view.activity;

import com.melrivo.app.bean.FileDetailBean;
import com.melrivo.app.utils.DownloadManager;

import download.core.task.DownloadTask2;

class FileDetailDownloadListener implements DownloadManager.DownloadStateListener {
    final FileDetailActivity activity;
    final FileDetailBean.DataDetailRespons respons;

    FileDetailDownloadListener(FileDetailActivity activity, FileDetailBean.DataDetailRespons respons) {
        this.activity = activity;
        this.respons = respons;
    }

    @Override
    public void downLoadCompleted(DownloadTask2 task) {
        // Completion sets 100 directly, whatever progress was last reported.
        this.respons.setProgress(100);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void downLoadError(DownloadTask2 task, Throwable throwable) {
    }

    @Override
    public void downLoadProgress(DownloadTask2 task, int progress, int total) {
        // Multiplying before dividing keeps integer precision: 512 of 2048 gives 51200 / 2048 =
        // 25. A total of 0 throws ArithmeticException.
        this.respons.setProgress((progress * 100) / total);
        this.activity.adapter.notifyDataSetChanged();
    }
}
