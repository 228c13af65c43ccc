/*
 * Receives a finished voice recording from the record button and hands it to the chat presenter
 * for sending.
 */
package com.melrivo.app.view.activity;

import com.melrivo.app.customview.im.RecordButton;
import com.melrivo.app.utils.LogUtils;

import java.io.File;

class AudioRecordListener implements RecordButton.RecordFinishCallback {
    final ChatActivity activity;

    AudioRecordListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinishedRecord(String path, int duration) {
        LogUtils.d("录音结束回调");
        // A recording is sent only if its file exists on disk; otherwise the callback does
        // nothing.
        if (new File(path).exists()) {
            this.activity.presenter.sendAudioMessage(path, duration);
        }
    }
}
