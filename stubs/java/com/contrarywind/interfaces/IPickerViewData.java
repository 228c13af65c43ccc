// Stand-in for Android-PickerView (com.contrarywind): an option that gives its own shown text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
