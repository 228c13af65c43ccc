/*
 * Binds TaskDetailActivity's seven text view fields to views found by id under a source view and
 * clears them again in unbind. The one-argument constructor searches the window's decor view, so
 * it needs the content view already set. unbind may run once, and a second call throws.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class TaskDetailActivity_ViewBinding implements Unbinder {
    private TaskDetailActivity target;

    @UiThread
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TaskDetailActivity_ViewBinding(TaskDetailActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view that is not a TextView, throws an
        // IllegalStateException that names the field.
        target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
        target.tvTaskStartTime = Utils.findRequiredViewAsType(source, R.id.tv_task_start_time, "field 'tvTaskStartTime'", TextView.class);
        target.tvTaskEndTime = Utils.findRequiredViewAsType(source, R.id.tv_task_end_time, "field 'tvTaskEndTime'", TextView.class);
        target.tvTaskPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_task_pay_money, "field 'tvTaskPayMoney'", TextView.class);
        target.tvTaskPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_task_pay_status, "field 'tvTaskPayStatus'", TextView.class);
        target.tvTaskUser = Utils.findRequiredViewAsType(source, R.id.tv_task_user, "field 'tvTaskUser'", TextView.class);
        target.tvTaskDetail = Utils.findRequiredViewAsType(source, R.id.tv_task_detail, "field 'tvTaskDetail'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDetailActivity target = this.target;
        // target doubles as the bound flag. It is cleared before the fields, so a repeated unbind
        // hits this check instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.tvTaskTitle = null;
        target.tvTaskStartTime = null;
        target.tvTaskEndTime = null;
        target.tvTaskPayMoney = null;
        target.tvTaskPayStatus = null;
        target.tvTaskUser = null;
        target.tvTaskDetail = null;
    }
}
