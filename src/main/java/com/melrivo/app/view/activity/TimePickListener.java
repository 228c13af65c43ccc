/*
 * Writes a picked date, in DateTimeUtils' short format, into either the start or the end time
 * field of the release form.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.melrivo.app.utils.DateTimeUtils;

import java.util.Date;

class TimePickListener implements OnTimeSelectListener {
    final ReleaseRequirementActivity activity;

    TimePickListener(ReleaseRequirementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        String formatDateShort = DateTimeUtils.getFormatDateShort(date);
        // timeTarget must be set before the picker opens; 1 selects the start field, and any other
        // value selects the end field.
        if (activity.timeTarget == 1) {
            activity.tvTimeStart.setText(formatDateShort);
        } else {
            activity.tvTimeEnd.setText(formatDateShort);
        }
    }
}
