/*
 * Binds the eight views of NotifyMessageDetailActivity, from the title and type labels to the read
 * button and the two error-state containers, by id from a root view, and nulls them all on unbind.
 * The single-argument constructor uses the activity's decor view, so the content view must already
 * be set. Each lookup throws if its id is missing or the view has another type, which stops
 * construction part way with the earlier fields already assigned.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class NotifyMessageDetailActivity_ViewBinding implements Unbinder {
    private NotifyMessageDetailActivity target;

    @UiThread
    public NotifyMessageDetailActivity_ViewBinding(NotifyMessageDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyMessageDetailActivity_ViewBinding(NotifyMessageDetailActivity target, View source) {
        this.target = target;

        target.tvNotifyTitle = Utils.findRequiredViewAsType(source, R.id.tv_notify_title, "field 'tvNotifyTitle'", TextView.class);
        target.tvNotifyDetailType = Utils.findRequiredViewAsType(source, R.id.tv_notify_detail_type, "field 'tvNotifyDetailType'", TextView.class);
        target.llNotifyTitle = Utils.findRequiredViewAsType(source, R.id.ll_notify_title, "field 'llNotifyTitle'", LinearLayout.class);
        target.tvNotifyDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_notify_detail_content, "field 'tvNotifyDetailContent'", TextView.class);
        target.tvNotifyMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_notify_message_time, "field 'tvNotifyMessageTime'", TextView.class);
        target.btnRead = Utils.findRequiredViewAsType(source, R.id.btn_read, "field 'btnRead'", Button.class);
        // rlContent and framelayout are the pair the activity later hands to addErrorViews, so
        // both ids must exist in the detail layout.
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.framelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'framelayout'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyMessageDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Once target is null, a repeated unbind throws here rather than clearing the activity's
        // fields twice.
        this.target = null;

        target.tvNotifyTitle = null;
        target.tvNotifyDetailType = null;
        target.llNotifyTitle = null;
        target.tvNotifyDetailContent = null;
        target.tvNotifyMessageTime = null;
        target.btnRead = null;
        target.rlContent = null;
        target.framelayout = null;
    }
}
