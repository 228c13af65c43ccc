/*
 * Binds NotifyMessageActivity's tab indicator and ViewPager to their fields, searching the decor
 * view unless another root is passed, and clears them on unbind. Both views are required, so a
 * layout lacking either id makes construction throw.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NotifyMessageActivity_ViewBinding implements Unbinder {
    private NotifyMessageActivity target;

    @UiThread
    public NotifyMessageActivity_ViewBinding(NotifyMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyMessageActivity_ViewBinding(NotifyMessageActivity target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_notify_message, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NotifyMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind call hit the check above and
        // throw instead of touching the activity again.
        this.target = null;

        target.magicIndicator = null;
        target.viewPager = null;
    }
}
