/*
 * Mirrors one file's download progress onto its list entry and refreshes the file detail adapter
 * so the entry's percentage is redrawn.
 */
package com.melrivo.app.view.activity;

import com.melrivo.app.bean.FileDetailBean;
import com.melrivo.app.utils.DownloadManager;

import com.liulishuo.filedownloader.BaseDownloadTask;

class FileDetailDownloadListener implements DownloadManager.DownloadStateListener {
    final FileDetailActivity activity;
    final FileDetailBean.DataDetailRespons respons;

    FileDetailDownloadListener(FileDetailActivity activity, FileDetailBean.DataDetailRespons respons) {
        this.activity = activity;
        this.respons = respons;
    }

    @Override
    public void downLoadCompleted(BaseDownloadTask task) {
        // On completion the progress is forced to 100, even if the last progress report was lower.
        this.respons.setProgress(100);
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void downLoadError(BaseDownloadTask task, Throwable throwable) {
    }

    @Override
    public void downLoadProgress(BaseDownloadTask task, int progress, int total) {
        // The bytes so far are scaled to a percentage in long arithmetic so large files do not
        // overflow int; for example, 512 of 2048 gives 25.
        this.respons.setProgress((int) ((progress * 100L) / total));
        this.activity.adapter.notifyDataSetChanged();
    }
}
