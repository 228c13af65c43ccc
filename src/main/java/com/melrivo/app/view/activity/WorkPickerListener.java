/*
 * Applies a one-level picker choice to ModifyBaseInfoActivity. options1 selects both the job name
 * shown and jobId, so jobNames and jobList must be in the same order.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class WorkPickerListener implements OnOptionsSelectListener {
    final ModifyBaseInfoActivity activity;

    WorkPickerListener(ModifyBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String work = activity.jobNames.get(options1);
        activity.tvWork.setText(work);
        activity.jobId = activity.jobList.get(options1).getDic_id();
    }
}
