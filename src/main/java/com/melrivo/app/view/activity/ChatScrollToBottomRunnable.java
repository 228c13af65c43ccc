/*
 * Smoothly scrolls the chat list to the last message in the adapter's data list.
 */
package com.melrivo.app.view.activity;

class ChatScrollToBottomRunnable implements Runnable {
    final ChatActivity activity;

    ChatScrollToBottomRunnable(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // With no messages the target index would be -1, so nothing is done.
        if (this.activity.adapter.getData().size() > 0) {
            this.activity.mRvChat.smoothScrollToPosition(this.activity.adapter.getData().size() - 1);
        }
    }
}
