/*
 * Receives the saved image's file path and posts it to the preview activity's handler, which moves
 * the follow-up work onto that handler's thread.
 */
package com.melrivo.app.view.activity;

import android.os.Message;

import com.melrivo.app.utils.FileUtils;

class ImagePreviewDownloadCallback implements FileUtils.DownPathListener {
    final ImgPreviewActivity activity;

    ImagePreviewDownloadCallback(ImgPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getDownPath(String path) {
        // Message.obtain reuses a pooled message; only obj carries data, and what stays 0.
        Message message = Message.obtain();
        message.obj = path;
        this.activity.handler.sendMessage(message);
    }
}
