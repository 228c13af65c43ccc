/*
 * Applies a two-column region pick on the information form by showing the region name plus the
 * chosen sub-region name and recording both ids in the activity.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class AreaPickListener implements OnOptionsSelectListener {
    final FillInformationActivity activity;

    AreaPickListener(FillInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        // The name comes from jsonAreaList while the ids come from areaList, so the two lists must
        // share index order; an empty city list adds no sub-region text.
        String pickerViewText = this.activity.jsonAreaList.get(i).getName() + (this.activity.cityNames.get(i).size() > 0 ? this.activity.cityNames.get(i).get(i2) : "");
        this.activity.tvArea.setText(pickerViewText);
        // The area id goes to countryId; a region without sub-regions sets provinceId to 0.
        this.activity.countryId = this.activity.areaList.get(i).getId();
        if (this.activity.areaList.get(i).getSublist() != null && this.activity.areaList.get(i).getSublist().size() > 0) {
            this.activity.provinceId = this.activity.areaList.get(i).getSublist().get(i2).getId();
        } else {
            this.activity.provinceId = 0;
        }
    }
}
