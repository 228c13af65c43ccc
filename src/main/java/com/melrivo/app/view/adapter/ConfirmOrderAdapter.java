/*
 * Binds the product lines of an order being confirmed: name, specification, quantity, price and
 * product image.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ConfirmOrderBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ConfirmOrderAdapter extends BaseQuickAdapter<ConfirmOrderBean.ProListDetailRespons, BaseViewHolder> {

    public ConfirmOrderAdapter(@Nullable List<ConfirmOrderBean.ProListDetailRespons> data) {
        super(R.layout.item_confirm_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.ProListDetailRespons item) {
        // The specification text joins pk_pa and pk_ps with a slash only when pk_pa is non-empty:
        // "Red" and "XL" give "Red/XL", while an empty pk_pa gives "XL".
        String pk = "";
        if (!CommonUtils.isEmpty(item.getPk_pa())) {
            pk = item.getPk_pa() + "/";
        }
        // Quantity is prefixed with x, so 2 shows as x2; the price is shown as the string
        // returned, with no currency formatting here.
        helper.setText(R.id.shop_name_tv, CommonUtils.getString(item.getProduct_name()))
                .setText(R.id.model_tv, pk + CommonUtils.getString(item.getPk_ps()))
                .setText(R.id.shop_num_tv, "x" + CommonUtils.getString(item.getProduct_num()))
                .setText(R.id.shop_price_tv, CommonUtils.getString(item.getCurrent_selling_price()));

        RoundedImageView img_shop_img = helper.getView(R.id.img_shop_img);
        GlideUtil.with(mContext,item.getProduct_img(),img_shop_img);
    }
}
