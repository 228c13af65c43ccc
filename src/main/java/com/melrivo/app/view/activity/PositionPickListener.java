package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class PositionPickListener implements OnOptionsSelectListener {
    final FillInformationActivity activity;

    PositionPickListener(FillInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        String str = this.activity.positionNames.get(i);
        this.activity.tvWork.setText(str);
        // The position's dic_id is stored in positionId; positionNames and positionList must share the
        // same index order.
        this.activity.positionId = this.activity.positionList.get(i).getDic_id();
    }
}
