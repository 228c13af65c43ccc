/*
 * Takes a two-level picker choice and writes it back into the owning ModifyBaseInfoActivity. The
 * combined label goes to tvArea, and the chosen entries' ids go to countryId and provinceId.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class AreaPickerListener implements OnOptionsSelectListener {
    final ModifyBaseInfoActivity activity;

    AreaPickerListener(ModifyBaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int options1, int option2, int options3, View v) {
        String area = activity.addressItems.get(options1).getName() + ((activity.addressSubItems.get(options1).size()) > 0 ? activity.addressSubItems.get(options1).get(option2) : "");
        activity.tvArea.setText(area);
        activity.countryId = activity.areaList.get(options1).getId();
        // When the chosen country has no sublist, option2 points at nothing, so provinceId falls
        // back to 0.
        if (activity.areaList.get(options1).getSublist() != null && activity.areaList.get(options1).getSublist().size() > 0) {
            activity.provinceId = activity.areaList.get(options1).getSublist().get(option2).getId();
        } else {
            activity.provinceId = 0;
        }
    }
}
