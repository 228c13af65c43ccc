/*
 * Turns a three-column picker selection (province, city and district indexes) on the add/edit
 * address screen into the displayed address text and the stored area ids. The text comes from the
 * activity's flat name lists, while the ids come from walking each province's nested sub-lists, so
 * both structures must be built in the same index order.
 */
package com.melrivo.app.view.activity;

import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

class AddressPickListener implements OnOptionsSelectListener {
    final AddAndEditAddressActivity activity;

    AddressPickListener(AddAndEditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionsSelect(int i, int i2, int i3, View view) {
        // Each part falls back to an empty string when its list is empty, so the label is the
        // three names run together with no separator.
        String pickerViewText = activity.provinces.size() > 0 ? activity.provinces.get(i).getPickerViewText() : "";
        String pickerViewText2 = (activity.cityNames.size() <= 0 || activity.cityNames.get(i).size() <= 0) ? "" : activity.cityNames.get(i).get(i2);
        String pickerViewText3 = (activity.cityNames.size() <= 0 || activity.areaNames.get(i).size() <= 0 || activity.areaNames.get(i).get(i2).size() <= 0) ? "" : activity.areaNames.get(i).get(i2).get(i3);
        activity.newaddressChoice.setText(pickerViewText + pickerViewText2 + pickerViewText3);
        // Ids are set level by level; when a province has no sub-list, cityId and areaId keep
        // whatever values they held before.
        if (activity.provinces.get(i) != null) {
            activity.provinceId = activity.provinces.get(i).getArea_id();
            if (activity.provinces.get(i).getSubList() != null && activity.provinces.get(i).getSubList().size() > 0 && activity.provinces.get(i).getSubList().get(i2) != null) {
                activity.cityId = activity.provinces.get(i).getSubList().get(i2).getArea_id();
                if (activity.provinces.get(i).getSubList().get(i2).getSubList() != null && activity.provinces.get(i).getSubList().get(i2).getSubList().size() > 0 && activity.provinces.get(i).getSubList().get(i2).getSubList().get(i3) != null) {
                    activity.areaId = activity.provinces.get(i).getSubList().get(i2).getSubList().get(i3).getArea_id();
                }
            }
        }
    }
}
