package com.melrivo.app.view.activity;

import android.view.View;

/**
 * When the chat list gets shorter (keyboard or a panel opened), scrolls it to the newest message.
 */
class ChatLayoutChangeListener implements View.OnLayoutChangeListener {
    final ChatActivity activity;

    ChatLayoutChangeListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (bottom < oldBottom) {
            this.activity.mRvChat.post(new ChatAdapterScrollRunnable(this));
        }
    }
}
