/*
 * Title-bar back listener that finishes the activity it was created with when clicked.
 */
package com.melrivo.app.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final BaseMvpActivity activity;

    FinishClickListener(BaseMvpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
