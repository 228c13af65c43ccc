/*
 * Resets a chat voice message's icon when its playback finishes and frees the shared audio player.
 */
package com.melrivo.app.view.activity;

import android.media.MediaPlayer;

import com.melrivo.app.R;
import com.melrivo.app.customview.im.AudioPlayerHelper;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final ChatActivity activity;
    final boolean isRightSide;

    AudioCompletionListener(ChatActivity activity, boolean isRightSide) {
        this.activity = activity;
        this.isRightSide = isRightSide;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // The side flag picks the right-facing or left-facing icon frame to match the message's
        // orientation.
        if (this.isRightSide) {
            this.activity.playingAudioView.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
        } else {
            this.activity.playingAudioView.setBackgroundResource(R.mipmap.audio_animation_list_left_3);
        }
        // Clearing playingAudioView records that no message is playing any more.
        this.activity.playingAudioView = null;
        AudioPlayerHelper.release();
    }
}
