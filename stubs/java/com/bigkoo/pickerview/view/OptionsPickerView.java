// Stand-in for Android-PickerView (com.bigkoo.pickerview): a picker of one to three linked option columns.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    /** options2Items.get(i) holds the second column's options under the first column's i-th. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
    }

    @Override
    protected void fillWheels(LinearLayout row) {
        wheel1 = newWheel(row);
        setTexts(wheel1, texts(options1));
        wheel2 = null;
        wheel3 = null;
        if (options2 != null) {
            wheel2 = newWheel(row);
            wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int o, int n) {
                    refreshSecond();
                }
            });
        }
        if (options2 != null && options3 != null) {
            wheel3 = newWheel(row);
            wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker p, int o, int n) {
                    refreshThird();
                }
            });
        }
        refreshSecond();
    }

    private void refreshSecond() {
        if (wheel2 != null) {
            setTexts(wheel2, texts(at(options2, wheel1.getValue())));
        }
        refreshThird();
    }

    private void refreshThird() {
        if (wheel3 != null) {
            setTexts(wheel3, texts(at(at(options3, wheel1.getValue()), wheel2.getValue())));
        }
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.optionsSelectListener != null) {
            options.optionsSelectListener.onOptionsSelect(wheel1.getValue(),
                    wheel2 != null ? wheel2.getValue() : 0, wheel3 != null ? wheel3.getValue() : 0, submit);
        }
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] out = new String[items.size()];
        for (int i = 0; i < out.length; i++) {
            Object item = items.get(i);
            // A null item shows as "null" here, and an Integer keeps its plain digits. The
            // library's wheel shows an empty string for null and pads integers below ten to two
            // digits.
            out[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        return out;
    }
}
