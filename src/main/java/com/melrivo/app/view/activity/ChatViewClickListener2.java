/*
 * A debounced click binding that passes a tap on another bound chat view to the same onViewClicked
 * handler in the activity.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChatViewClickListener2 extends DebouncingOnClickListener {
    final ChatActivity_ViewBinding binding;
    final ChatActivity activity;

    ChatViewClickListener2(ChatActivity_ViewBinding binding, ChatActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // The handler receives the tapped view itself, so it can act on which control was pressed.
        this.activity.onViewClicked(view);
    }
}
