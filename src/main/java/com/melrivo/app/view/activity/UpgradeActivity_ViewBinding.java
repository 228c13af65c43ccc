/*
 * Binds UpgradeActivity's six fields by id under a source view: the tip text, both buttons, the
 * progress bar, its label and the progress row. It clears them in unbind. The one-argument
 * constructor searches the window's decor view, which must already hold the content.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class UpgradeActivity_ViewBinding implements Unbinder {
    private UpgradeActivity target;

    @UiThread
    public UpgradeActivity_ViewBinding(UpgradeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpgradeActivity_ViewBinding(UpgradeActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view that is not of the given class, throws
        // an IllegalStateException that names the field.
        target.tvDialogVersionName = Utils.findRequiredViewAsType(source, R.id.txt_dialog_tip, "field 'tvDialogVersionName'", TextView.class);
        target.tvBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_selectNegative, "field 'tvBtnNegative'", TextView.class);
        target.tvPostitive = Utils.findRequiredViewAsType(source, R.id.btn_selectPositive, "field 'tvPostitive'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpgradeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any second unbind fail at the check above.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.tvDialogVersionName = null;
        target.tvBtnNegative = null;
        target.tvPostitive = null;
        target.progressBar = null;
        target.tvProgress = null;
        target.llProgress = null;
    }
}
