/*
 * Binds points-history rows with a note, a date and a signed points amount, and shows a detail
 * heading only on the first row. It keeps the list it was built with so it can tell when that list
 * holds just one entry.
 */
package com.melrivo.app.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.IntegralBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.TimeUtils;

import java.util.List;

public class IntegralAdapter extends BaseQuickAdapter<IntegralBean.DataDetailRespons, BaseViewHolder> {
    /**
     * The same list handed to the base adapter; it is read only for its size when deciding on the
     * divider.
     */
    private final List<IntegralBean.DataDetailRespons> items;

    public IntegralAdapter(List<IntegralBean.DataDetailRespons> items) {
        super(R.layout.item_integral, items);
        this.items = items;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralBean.DataDetailRespons item) {
        // setGone with true shows the view and with false removes it, so the detail heading
        // appears only above the first row.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.tv_item_integral_detail, true);
        } else {
            helper.setGone(R.id.tv_item_integral_detail, false);
        }

        helper.setText(R.id.tv_item_integral_remark, mContext.getString(R.string.note2) + CommonUtils.getString(item.getIntegral_remark()))
            .setText(R.id.tv_item_integral_date, TimeUtils.getDateByTimeStr(item.getCreate_date()));

        String integral_type = item.getIntegral_type();
        String integral_value = CommonUtils.getString(item.getIntegral_value());
        if(!CommonUtils.isEmpty(integral_type)){
            // Type "1" gives a plus sign and any other number a minus, e.g. value "20" shows "+20"
            // or "-20". With no type, the amount text is left as the recycled view had it.
            helper.setText(R.id.tv_item_integral_num, Integer.valueOf(integral_type) == 1 ? "+"+integral_value : "-"+integral_value);
        }

        // The divider is hidden only for a lone row; with two or more rows, every row, including
        // the first, shows it.
        if (items.size() == 1 && helper.getAdapterPosition() == 0) {
            helper.setVisible(R.id.in_line, false);
        } else {
            helper.setVisible(R.id.in_line, true);
        }
    }

}
