/*
 * Binds each shop product to a grid cell showing its name, a yen-prefixed price, its sale count
 * followed by the person_pay label, and its image. It keeps the Context passed in at construction
 * and gives that Context to GlideUtil for the image, while the label string is read through
 * mContext.
 */
package com.melrivo.app.view.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melrivo.app.R;
import com.melrivo.app.bean.ShopProductDetailBean;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<ShopProductDetailBean.DataDetailRespons, BaseViewHolder> {
    /**
     * Context given at construction and used only for image loading in convert.
     */
    private final Context context;


    public ProductListAdapter(List<ShopProductDetailBean.DataDetailRespons> dataDetailRespons, Context context) {
        super(R.layout.item_shop_grid, dataDetailRespons);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopProductDetailBean.DataDetailRespons item) {
        // The yen sign is joined to the price before CommonUtils.getString sees it, so the cell
        // shows "¥" plus the price as one string. For example, a price of 12.5 shows as "¥12.5".
        helper.setText(R.id.tv_shop_title, CommonUtils.getString(item.getProduct_name()))
                .setText(R.id.tv_shop_price, CommonUtils.getString( "¥"+ (item.getCurrent_selling_price())))
                .setText(R.id.tv_shop_num_person, CommonUtils.getString((item.getSale_num()))+ " "+mContext.getString(R.string.person_pay));
        RoundedImageView roundedImageView = helper.getView(R.id.rimg_shop_img);
        GlideUtil.with(context, item.getProduct_img(), roundedImageView);
    }
}
