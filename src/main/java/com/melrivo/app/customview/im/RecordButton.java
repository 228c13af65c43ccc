/*
 * Records voice while the button is held and gives the result to a listener on release. A press
 * calls startRecording, which writes narrowband AMR into a new file named by timestamp. Release or
 * cancel calls finishRecording, which stops the recorder and either passes the path and whole
 * seconds to the callback or deletes the file. The recorder, path and start time fields link the
 * two steps, so a finish only acts after a start that succeeded.
 */
package com.melrivo.app.customview.im;

import android.content.Context;
import android.media.MediaRecorder;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.melrivo.app.constants.AppConfig;
import com.melrivo.app.utils.LogUtils;

import java.io.File;

/**
 * 按住录音，松开发送：录成 .amr 文件，时长以秒计；不足 1 秒或手指移出按钮后松开则作废
 */
public class RecordButton extends AppCompatButton {
    /**
     * Shortest recording, in milliseconds, that reaches the callback; 999 ms is discarded.
     */
    private static final long MIN_DURATION_MS = 1000;

    public interface RecordFinishCallback {
        void onFinishedRecord(String path, int duration);
    }

    private RecordFinishCallback finishCallback;
    private MediaRecorder recorder;
    private String recordPath;
    private long startTime;

    public RecordButton(Context context) {
        super(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnFinishedRecordListener(RecordFinishCallback callback) {
        this.finishCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every action returns true and super is never called, so the view receives the whole
        // gesture and normal click handling does not run.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                // Coordinates are relative to the view, so a release past any edge, e.g. x = -5,
                // counts as outside and the recording is dropped.
                boolean inside = event.getX() >= 0 && event.getY() >= 0 && event.getX() <= getWidth() && event.getY() <= getHeight();
                finishRecording(inside);
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                finishRecording(false);
                return true;
            default:
                return true;
        }
    }

    private void startRecording() {
        File dir = new File(AppConfig.filesDirPath);
        dir.mkdirs();
        recordPath = new File(dir, "record_" + System.currentTimeMillis() + ".amr").getPath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
            // Set only after start succeeds; finishRecording measures the duration from here.
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            LogUtils.d("录音失败: " + e);
            // With the recorder nulled, the later finishRecording returns at once.
            recorder.release();
            recorder = null;
        }
    }

    private void finishRecording(boolean send) {
        if (recorder == null) {
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        boolean ok = true;
        try {
            // MediaRecorder.stop throws RuntimeException when no valid audio was captured; the
            // recording is then treated as unusable.
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        if (send && ok && elapsed >= MIN_DURATION_MS && finishCallback != null) {
            // Whole seconds, truncated: 2700 ms gives 2. The file is kept for the callback.
            finishCallback.onFinishedRecord(recordPath, (int) (elapsed / 1000));
        } else {
            // Recordings that were cancelled, too short or failed, or that had no callback, are
            // removed from disk.
            new File(recordPath).delete();
        }
    }
}
