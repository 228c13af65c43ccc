/*
 * Keeps one static MediaPlayer across calls: playSound creates it on first use or resets it, so a
 * new clip stops the previous one. reset stops playback but keeps the player, while release frees
 * it and clears the field so the next playSound builds a fresh one. Setup failures and playback
 * errors both reset the player and call the completion listener, so callers get one end signal
 * either way.
 */
package com.melrivo.app.customview.im;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.melrivo.app.utils.LogUtils;

/**
 * 语音消息播放：同一时间只有一个 MediaPlayer
 */
public class AudioPlayerHelper {
    private static MediaPlayer mediaPlayer;

    private AudioPlayerHelper() {
    }

    /**
     * Plays a local file or a URL; listener is called when the clip ends or fails to play.
     */
    public static void playSound(Context context, String path, final MediaPlayer.OnCompletionListener listener) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            // Reset returns the player to idle, which setDataSource requires before it can be
            // called again.
            mediaPlayer.reset();
        }
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtils.d("语音播放失败: " + what + "," + extra);
                mp.reset();
                if (listener != null) {
                    listener.onCompletion(mp);
                }
                // Returning true marks the error handled, so MediaPlayer does not call the
                // completion listener a second time.
                return true;
            }
        });
        mediaPlayer.setOnCompletionListener(listener);
        try {
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            // Prepares without blocking the caller; playback begins only in onPrepared, and a
            // failure arrives through the error listener.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            LogUtils.d("语音播放失败: " + e);
            mediaPlayer.reset();
            if (listener != null) {
                listener.onCompletion(mediaPlayer);
            }
        }
    }

    /**
     * Stops the current clip; the player is kept for the next one.
     */
    public static void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public static void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
