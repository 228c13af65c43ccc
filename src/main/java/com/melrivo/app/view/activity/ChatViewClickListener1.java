/*
 * A debounced click binding that forwards a tap on a bound chat view to the activity's shared
 * onViewClicked handler.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatViewClickListener1 extends DebouncingOnClickListener {
    final ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    ChatViewClickListener1(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The debouncing base class drops rapid repeat taps before they reach doClick; the tapped
        // view is passed on unchanged.
        this.activity.onViewClicked(view);
    }
}
