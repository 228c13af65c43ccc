/*
 * Forwards a debounced click to PayActivity.onViewClicked with the clicked view, so that one
 * handler can tell this control apart from the other pay option by view id.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayWeChatClickListener extends DebouncingOnClickListener {
    final PayActivity_ViewBinding binding;
    final PayActivity activity;

    PayWeChatClickListener(PayActivity_ViewBinding binding, PayActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Clicks dropped by the debounce never reach the activity.
        activity.onViewClicked(view);
    }
}
