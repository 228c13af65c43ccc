/*
 * Binds the product lines inside an order-list entry, showing name, a combined spec, quantity,
 * current selling price and image.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.OrderListBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<OrderListBean.OrderListDetailRespons.ProListDetailRespons, BaseViewHolder> {
    public OrderItemAdapter(@Nullable List<OrderListBean.OrderListDetailRespons.ProListDetailRespons> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.OrderListDetailRespons.ProListDetailRespons item) {
        // Example: pk_pa "Red" and pk_ps "Large" show "Red/Large"; an empty pk_pa drops the slash
        // and shows only "Large".
        String pk_pa = !CommonUtils.isEmpty(item.getPk_pa()) ? item.getPk_pa()+"/":"";
        helper.setText(R.id.shop_name_tv, CommonUtils.getString(item.getProduct_name()))
          .setText(R.id.model_tv,pk_pa + CommonUtils.getString(item.getPk_ps()))
          .setText(R.id.shop_num_tv,"x"+ CommonUtils.getString(item.getProduct_num()))
          .setText(R.id.shop_price_tv,CommonUtils.getString(item.getCurrent_selling_price()));
        RoundedImageView img_shop = helper.getView(R.id.img_shop_img);
        // The image is loaded with the base adapter's context.
        GlideUtil.with(mContext,item.getProduct_img(),img_shop);
    }
}
