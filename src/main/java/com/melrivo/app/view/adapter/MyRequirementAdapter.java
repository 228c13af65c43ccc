/*
 * Binds the user's requirement rows with title, remark, date and a slanted status ribbon. The
 * ribbon's text is the item's status label, and its colour depends on the numeric status.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.MyRequirementBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.TimeUtils;
import com.haozhang.lib.SlantedTextView;

import java.util.List;

public class MyRequirementAdapter extends BaseQuickAdapter<MyRequirementBean.DataDetailRespons, BaseViewHolder> {

    /**
     * Source of the ribbon colours.
     */
    private Context context;

    public MyRequirementAdapter(@Nullable List<MyRequirementBean.DataDetailRespons> data,Context context) {
        super(R.layout.item_my_requirement, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyRequirementBean.DataDetailRespons item) {
        helper.setText(R.id.my_requirement_item_title, item.getDemand_title())
          .setText(R.id.my_requirement_item_content,item.getDemand_remark())
          .setText(R.id.tv_item_date, TimeUtils.getDateByTimeStr(item.getCreate_time()));

        SlantedTextView slantedTextView = helper.getView(R.id.my_requirement_item_status);
        Object demand_sta = item.getDemand_sta();
        // The status is an untyped value, so it is turned into text and parsed; 3 or "3" picks the
        // contradiction colour, and any other value or null picks red. Only the colour differs
        // between the branches, not the text.
        if(demand_sta!=null && Integer.valueOf(demand_sta+"")==3){
            slantedTextView.setSlantedBackgroundColor(context.getResources().getColor(R.color.txt_contradiction)); //背景色
            slantedTextView.setText(CommonUtils.getString(item.getDic_demand_sta()));
        }else{
            slantedTextView.setSlantedBackgroundColor(context.getResources().getColor(R.color.color_red)); //背景色
            slantedTextView.setText(CommonUtils.getString(item.getDic_demand_sta()));
        }
    }
}
