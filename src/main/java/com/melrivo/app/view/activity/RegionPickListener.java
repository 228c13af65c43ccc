/*
 * Applies a two-column region pick on the release form by showing the province name with the
 * chosen city name and storing both ids.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class RegionPickListener implements OnOptionsSelectListener {
    final ReleaseRequirementActivity activity;

    RegionPickListener(ReleaseRequirementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        // Names come from provinces and cityLists but ids come from regionList, so all three lists
        // must share index order.
        String pickerViewText = activity.provinces.get(i).getName() + (activity.cityLists.get(i).size() > 0 ? activity.cityLists.get(i).get(i2) : "");
        activity.tvRegion.setText(pickerViewText);
        activity.provinceIndex = activity.regionList.get(i).getId();
        if (activity.regionList.get(i).getSublist() != null && activity.regionList.get(i).getSublist().size() > 0) {
            activity.cityIndex = activity.regionList.get(i).getSublist().get(i2).getId();
        } else {
            // A region with no sub-list resets cityIndex to 0 instead of keeping an older city id.
            activity.cityIndex = 0;
        }
    }
}
