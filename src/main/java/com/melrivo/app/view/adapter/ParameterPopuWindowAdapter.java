/*
 * Shows each product attribute in a popup list as one plain text row holding its pk_pa value.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ShopDetailBean;
import com.melrivo.app.utils.CommonUtils;

import java.util.List;

public class ParameterPopuWindowAdapter extends BaseQuickAdapter<ShopDetailBean.ProductAttrDetailRespons, BaseViewHolder> {
    public ParameterPopuWindowAdapter(@Nullable List<ShopDetailBean.ProductAttrDetailRespons> data) {
        super(R.layout.item_parameter_popuwindow, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ShopDetailBean.ProductAttrDetailRespons item) {
        // The value goes through CommonUtils.getString, and no checked styling is applied, unlike
        // the selectable attribute adapter that binds the same field.
        helper.setText(R.id.tv_param_content, CommonUtils.getString(item.getPk_pa()));
    }
}
