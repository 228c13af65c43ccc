/*
 * Binds each shopping-cart line. The cart product state chooses between a normal row (price, count
 * and model shown, checkbox enabled) and a row that only offers delete with the checkbox disabled.
 * It computes the line total from count and unit price, stores it on the bean with
 * setItemTotalMoney and shows it. Its checkbox, minus, count, plus and delete views are registered
 * as child clicks for the hosting screen's listener.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarProductBean.CartListDetailRespons, BaseViewHolder> {
    public ShopCarAdapter(@Nullable List<ShopCarProductBean.CartListDetailRespons> data) {
        super(R.layout.item_shopcar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarProductBean.CartListDetailRespons item) {
        // State 1 is the only one treated as a normal line; any other value hides the price, count
        // and model views, shows ll_delete and disables the checkbox.
        if (item.getCart_product_state() == 1) {
            helper.setGone(R.id.rl_show_money, true)
                    .setGone(R.id.shop_num_tv, true)
                    .setGone(R.id.model_tv, true)
                    .setGone(R.id.ll_show_price, true)
                    .setGone(R.id.ll_delete, false)
                    .setEnabled(R.id.select_shopcar_cb, true);
        } else {
            helper.setGone(R.id.shop_num_tv, false)
                    .setGone(R.id.model_tv, false)
                    .setGone(R.id.ll_show_price, false)
                    .setGone(R.id.rl_show_money, false)
                    .setGone(R.id.ll_delete, true)
                    .setEnabled(R.id.select_shopcar_cb, false)
            ;
        }
        //初始总额
        String money = "";
        // Both product_num and current_selling_price must be numeric strings when non-empty, since
        // Double.valueOf throws NumberFormatException otherwise. For example, "2" and "9.5" become
        // 2.0 and 9.5, and the text is " ¥ " followed by CommonUtils.multiply of the two. If
        // either is empty, the text is just " ¥ ".
        if (!CommonUtils.isEmpty(item.getProduct_num()) && !CommonUtils.isEmpty(item.getCurrent_selling_price()))
            money = " ¥ " + CommonUtils.multiply(Double.valueOf(item.getProduct_num()), Double.valueOf(item.getCurrent_selling_price()));
        else
            money = " ¥ ";
        // The total is written back onto the bean on each bind, so other code reading
        // getItemTotalMoney sees the value from this item's most recent bind.
        item.setItemTotalMoney(money);
        helper.setText(R.id.shop_name_tv, CommonUtils.getString(item.getProduct_name()))
                .setText(R.id.edit_num_tv, CommonUtils.getString(item.getProduct_num()))//设置默认值
                .setText(R.id.shop_num_tv, "x" + CommonUtils.getString(item.getProduct_num()))//设置默认值
                .setText(R.id.model_tv, CommonUtils.getString(item.getPk_ps()))
                .setText(R.id.shop_price_tv, CommonUtils.getString(item.getCurrent_selling_price()))
                .setText(R.id.shop_realprice_tv, CommonUtils.getString(item.getItemTotalMoney()))
                .setChecked(R.id.select_shopcar_cb, item.isSelected());

        // The checkbox state is set from isSelected just above, so the click handler is expected
        // to update the bean's selected flag for the box to stay in step after rebinding.
        helper.addOnClickListener(R.id.select_shopcar_cb);//左边选择按钮
        helper.addOnClickListener(R.id.reduce_iv);
        helper.addOnClickListener(R.id.edit_num_tv);
        helper.addOnClickListener(R.id.add_iv);
        helper.addOnClickListener(R.id.ll_delete);

        RoundedImageView roundedImageView = helper.getView(R.id.img_shop_img);
        GlideUtil.with(mContext, CommonUtils.getString(item.getProduct_img()), roundedImageView);
    }
}
