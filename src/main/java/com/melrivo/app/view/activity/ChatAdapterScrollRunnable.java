/*
 * Smoothly scrolls the chat list to its last item, reaching the activity through the layout-change
 * listener that holds it.
 */
package com.melrivo.app.view.activity;

class ChatAdapterScrollRunnable implements Runnable {
    final ChatLayoutChangeListener holder;

    ChatAdapterScrollRunnable(ChatLayoutChangeListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // An empty adapter is skipped, because the item count minus one would be -1.
        if (this.holder.activity.adapter.getItemCount() > 0) {
            this.holder.activity.mRvChat.smoothScrollToPosition(this.holder.activity.adapter.getItemCount() - 1);
        }
    }
}
