package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class EducationPickListener implements OnOptionsSelectListener {
    final FillInformationActivity activity;

    EducationPickListener(FillInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        String str = this.activity.workNames.get(i);
        this.activity.tvEducation.setText(str);
        // The industry's dic_id is stored in provinceId; workNames and industryList must share the
        // same index order.
        this.activity.provinceId = this.activity.industryList.get(i).getDic_id();
    }
}
