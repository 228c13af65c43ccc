/*
 * Shows each product spec as a selectable option in a popup. It uses the same row layout as the
 * attribute picker, with the spec's pk_ps as the text and the bean's checked flag choosing the
 * style.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ShopDetailBean;

import java.util.List;

public class SelectParameterPopuWindowAdapter extends BaseQuickAdapter<ShopDetailBean.ProductSpecDetailRespons, BaseViewHolder> {
    public SelectParameterPopuWindowAdapter(@Nullable List<ShopDetailBean.ProductSpecDetailRespons> data) {
        super(R.layout.item_select_parameter_popuwindow, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.ProductSpecDetailRespons item) {
        // pk_ps is bound without any CommonUtils wrapping.
        helper.setText(R.id.tv_param_content, item.getPk_ps());
        TextView tvParamContent = helper.getView(R.id.tv_param_content);
        // Each bind sets both background and text colour, because views are recycled and a row
        // that showed a checked spec must lose the red style when this spec is unchecked. Callers
        // change the style by updating isChecked on the beans and notifying the adapter.
        if (item.isChecked()) {
            tvParamContent.setBackgroundResource(R.drawable.shape_rect_red);
            tvParamContent.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvParamContent.setBackgroundResource(R.drawable.shape_rect_gray);
            tvParamContent.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }
}
