package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class IndustryPickListener implements OnOptionsSelectListener {
    final FillInformationActivity activity;

    IndustryPickListener(FillInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        String str = this.activity.industryNames.get(i);
        this.activity.tvEducation.setText(str);
        // The industry's dic_id is stored in industryId; industryNames and industryList must share the
        // same index order.
        this.activity.industryId = this.activity.industryList.get(i).getDic_id();
    }
}
