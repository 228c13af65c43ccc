/*
 * Binds each commercial product to a card showing its image, a yen-prefixed price, its name, and
 * the sale count followed by the person_pay text. The image is loaded through GlideUtil with the
 * image view's own context.
 */
package com.melrivo.app.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * @describe/商业产品
 */

public class ShopProductAdapter extends BaseQuickAdapter<ShopProductDetailBean.DataDetailRespons, BaseViewHolder> {
    public ShopProductAdapter(List<ShopProductDetailBean.DataDetailRespons> dataDetailRespons) {
        super(R.layout.item_shop_product, dataDetailRespons);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductDetailBean.DataDetailRespons item) {
        RoundedImageView roundedImageView = helper.getView(R.id.img_product_img);
        // The image request uses the view's context, not a stored one.
        GlideUtil.with(roundedImageView.getContext(), item.getProduct_img(), roundedImageView);
        // Here the yen sign is added outside CommonUtils.getString, and the sale count is joined
        // to the person_pay text with no space between them.
        helper.setText(R.id.tv_product_title, CommonUtils.getString(item.getProduct_name()))
                .setText(R.id.tv_product_price, "¥" + CommonUtils.getString(item.getCurrent_selling_price()))
                .setText(R.id.tv_product_buyer, CommonUtils.getString(item.getSale_num()) + mContext.getString(R.string.person_pay));

    }
}
