/*
 * After an image is saved, asks the media scanner to index the file at the path carried in the
 * message, then shows a short toast.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.melrivo.app.utils.ToastUtils;

class SaveImageHandler extends Handler {
    final ImgPreviewActivity activity;

    SaveImageHandler(ImgPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        String str = (String) message.obj;
        this.activity.getApplicationContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + str)));
        ToastUtils.showShort(this.activity, "保存成功");
    }
}
