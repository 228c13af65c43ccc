/*
 * Binds shipment-tracking rows, each with a place title and a time, and marks the first row with a
 * red dot and every later row with a white one.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.LogisticsBean;

import java.util.List;

public class LogisticsAdapter extends BaseQuickAdapter<LogisticsBean.WlListDetailRespons, BaseViewHolder> {

    public LogisticsAdapter(@Nullable List<LogisticsBean.WlListDetailRespons> data) {
        super(R.layout.adapter_logistics, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsBean.WlListDetailRespons item) {
        helper.setText(R.id.address_name_tv, item.getWl_title())
                .setText(R.id.time_tv, item.getWl_time());

        // Layout position 0 is the topmost row; every other position gets the white marker, which
        // also resets a recycled row that was once first.
        if (helper.getLayoutPosition() == 0) {
            helper.setImageResource(R.id.iv_select, R.drawable.bg_logistics_red);
        } else {
            helper.setImageResource(R.id.iv_select, R.drawable.bg_logistics_white);
        }
    }
}
