/*
 * Collapses the chat input on any touch of the watched view by hiding the bottom panel and the
 * soft keyboard and clearing focus from the text box.
 */
package com.melrivo.app.view.activity;

import android.view.MotionEvent;
import android.view.View;

import com.melrivo.app.R;
import com.melrivo.app.utils.ChatInputHelper;

class ChatTouchListener implements View.OnTouchListener {
    final ChatActivity activity;
    final ChatInputHelper inputHelper;

    ChatTouchListener(ChatActivity activity, ChatInputHelper inputHelper) {
        this.activity = activity;
        this.inputHelper = inputHelper;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.inputHelper.hideBottomLayout(false);
        this.inputHelper.hideSoftInput();
        this.activity.mEtContent.clearFocus();
        // The emoji toggle icon goes back to its default image.
        this.activity.mIvEmo.setImageResource(R.mipmap.ic_emoji);
        // Returning false leaves the event unconsumed, so the touched view still handles it, for
        // example by scrolling.
        return false;
    }
}
