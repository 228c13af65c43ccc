/*
 * Shows each product attribute as a selectable option in a popup. The option's text is pk_pa, and
 * its background and text colour follow the bean's checked flag, so the list reflects whatever
 * item the caller has marked checked.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ShopDetailBean;

import java.util.List;

public class SelectAttrPopuWindowAdapter extends BaseQuickAdapter<ShopDetailBean.ProductAttrDetailRespons, BaseViewHolder> {
    public SelectAttrPopuWindowAdapter(@Nullable List<ShopDetailBean.ProductAttrDetailRespons> data) {
        super(R.layout.item_select_parameter_popuwindow, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.ProductAttrDetailRespons item) {
        // pk_pa is set directly, without the CommonUtils.getString wrapping that the plain
        // attribute adapter uses.
        helper.setText(R.id.tv_param_content, item.getPk_pa());
        TextView tvParamContent = helper.getView(R.id.tv_param_content);
        // Both branches set background and text colour, so a recycled row that was checked for
        // another item is fully restyled: red background with white text when checked, gray with
        // black otherwise.
        if (item.isChecked()) {
            tvParamContent.setBackgroundResource(R.drawable.shape_rect_red);
            tvParamContent.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvParamContent.setBackgroundResource(R.drawable.shape_rect_gray);
            tvParamContent.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
