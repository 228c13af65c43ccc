/*
 * Binds each collected product to a row showing its name, description, current selling price and
 * image. The three texts pass through CommonUtils.getString, and the image is loaded by GlideUtil
 * with the adapter's mContext.
 */
package com.melrivo.app.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ProductCollectBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ProductCollectAdapter extends BaseQuickAdapter<ProductCollectBean.DataBean, BaseViewHolder> {
    public ProductCollectAdapter(@Nullable List<ProductCollectBean.DataBean> data) {
        super(R.layout.item_collect_product, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductCollectBean.DataBean item) {
        // The price is shown exactly as the bean's string gives it, with no currency sign added
        // here.
        helper.setText(R.id.shop_name_tv, CommonUtils.getString(item.getProduct_name()))
                .setText(R.id.model_tv, CommonUtils.getString(item.getProduct_description()))
                .setText(R.id.shop_price_tv, CommonUtils.getString(item.getCurrent_selling_price()));
        RoundedImageView roundedImageView = helper.getView(R.id.img_shop_img);
        // The image view is taken from the holder on every bind, so a recycled row gets this
        // product's image.
        GlideUtil.with(mContext, item.getProduct_img(), roundedImageView);
    }
}
