/*
 * Shows each string as a text chip. When the list is laid out by a FlexboxLayoutManager, the
 * chip's flex params are set so it stretches within its line.
 */
package com.melrivo.app.view.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melrivo.app.R;

import java.util.List;

public class PositionLightAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PositionLightAdapter(@Nullable List<String> data) {
        super(R.layout.item_position_light_text, data);
    }

    /**
     * Suppresses the lint check that objects to the raw int passed to setAlignSelf below.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_history_title, item);
        RelativeLayout relativeLayout = (RelativeLayout) helper.getView(R.id.rl_list_item_layout);
        // The cast holds only when the RecyclerView uses a FlexboxLayoutManager; under any other
        // layout manager the chip keeps its default params untouched.
        if (relativeLayout.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams) relativeLayout.getLayoutParams();
            // With a grow factor of 1 on every chip, leftover width in a flex line is split evenly
            // among that line's chips.
            layoutParams.setFlexGrow(1.0f);
            layoutParams.setAlignSelf(1);
        }
    }
}
