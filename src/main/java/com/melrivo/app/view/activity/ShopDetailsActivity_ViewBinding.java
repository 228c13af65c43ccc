/*
 * Connects each view field of ShopDetailsActivity to its view in the layout, and clears them
 * later. The two-argument constructor looks up each of the fourteen ids in the given root and
 * casts it to the field's type. It puts the quoted field name in the error raised when a view is
 * missing or has the wrong type. unbind nulls the same fields and works only once: a second call
 * finds target already null and throws.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrivo.app.R;
import com.youth.banner.Banner;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which uses it as its once-only guard.
     */
    private ShopDetailsActivity target;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // Uses the window decor view as the search root, so it must run after the activity's
        // content view is set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target, View source) {
        this.target = target;

        target.shopDetailBanner = Utils.findRequiredViewAsType(source, R.id.shop_detail_banner, "field 'shopDetailBanner'", Banner.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'relativeLayout'", RelativeLayout.class);
        target.priceTxt = Utils.findRequiredViewAsType(source, R.id.price_txt, "field 'priceTxt'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.shop_name_txt, "field 'tvShopName'", TextView.class);
        target.tvShopDescribe = Utils.findRequiredViewAsType(source, R.id.shop_describe_txt, "field 'tvShopDescribe'", TextView.class);
        target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'llBottom'", LinearLayout.class);
        target.tvDetailIntr = Utils.findRequiredViewAsType(source, R.id.tv_detail_intr, "field 'tvDetailIntr'", TextView.class);
        target.llShopAttr = Utils.findRequiredViewAsType(source, R.id.ll_shop_attr, "field 'llShopAttr'", LinearLayout.class);
        target.llShopSpec = Utils.findRequiredViewAsType(source, R.id.ll_shop_spec, "field 'llShopSpec'", LinearLayout.class);
        target.tvShopCar = Utils.findRequiredViewAsType(source, R.id.tv_shopcar, "field 'tvShopCar'", TextView.class);
        target.btnAddShopcar = Utils.findRequiredViewAsType(source, R.id.add_shopcar_btn, "field 'btnAddShopcar'", Button.class);
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.buy_btn, "field 'btnBuy'", Button.class);
        target.paramType = Utils.findRequiredViewAsType(source, R.id.tv_param_type, "field 'paramType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the activity.
        this.target = null;

        target.shopDetailBanner = null;
        target.relativeLayout = null;
        target.priceTxt = null;
        target.tvShopName = null;
        target.tvShopDescribe = null;
        target.tvFree = null;
        target.llBottom = null;
        target.tvDetailIntr = null;
        target.llShopAttr = null;
        target.llShopSpec = null;
        target.tvShopCar = null;
        target.btnAddShopcar = null;
        target.btnBuy = null;
        target.paramType = null;
    }
}
