/*
 * Binds the product lines of one order, showing name, spec, quantity, price and image, with a
 * view-logistics button on each line.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.OrderDetailBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.ProListDetailRespons, BaseViewHolder> {
    public OrderDetailAdapter(@Nullable List<OrderDetailBean.ProListDetailRespons> data) {
        super(R.layout.item_order_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ProListDetailRespons item) {

        // The quantity gets an "x" prefix, so 2 shows as "x2". The logistics button is registered
        // so its taps reach the adapter's item-child-click listener with the line's position.
        helper.setText(R.id.shop_name_tv, CommonUtils.getString(item.getProduct_name()))
          .setText(R.id.model_tv,CommonUtils.getString(item.getPk_ps()))
          .setText(R.id.shop_num_tv,"x"+ CommonUtils.getString(item.getProduct_num()))
                .setText(R.id.shop_price_tv,CommonUtils.getString(item.getProduct_price()))
                .addOnClickListener(R.id.look_logistics);
        RoundedImageView img_shop = helper.getView(R.id.img_shop_img);
        // The image is loaded with the base adapter's context.
        GlideUtil.with(mContext, item.getProduct_img(),img_shop);
    }
}
