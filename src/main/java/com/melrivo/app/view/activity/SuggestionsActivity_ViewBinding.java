/*
 * Attaches SuggestionsActivity's button and three text inputs to their layout views by id, and
 * clears them again. Lookups are required, so a missing view or wrong type fails at bind time with
 * the field name in the message. unbind works once and throws if called again.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;

public class SuggestionsActivity_ViewBinding implements Unbinder {
    private SuggestionsActivity target;

    @UiThread
    public SuggestionsActivity_ViewBinding(SuggestionsActivity target) {
        // Searches from the window decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuggestionsActivity_ViewBinding(SuggestionsActivity target, View source) {
        this.target = target;

        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_suggestions_name, "field 'edtName'", EditText.class);
        target.edtPhoto = Utils.findRequiredViewAsType(source, R.id.edt_suggestions_phone, "field 'edtPhoto'", EditText.class);
        target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_suggestions_content, "field 'edtContent'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuggestionsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated unbind hits the IllegalStateException above.
        this.target = null;

        target.btnSubmit = null;
        target.edtName = null;
        target.edtPhoto = null;
        target.edtContent = null;
    }
}
