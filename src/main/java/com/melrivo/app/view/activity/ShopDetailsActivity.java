/*
 * Shows one product's detail page. It reads a product id from the launching intent and asks the
 * presenter for the product; if the user is logged in, it also asks whether the product is a
 * favourite. From the returned bean it fills a banner, the price and text fields, a column of
 * intro images and two popups. The add-to-cart and buy buttons only open the specification popup.
 * addCarFun and buyNow then check that each non-empty attribute or specification list has a chosen
 * id before adding to the cart or opening order confirmation. The spec popup, the attribute list
 * and buyNum are the shared state those methods read.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.ShopDetailBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ShopDetailContract;
import com.melrivo.app.customview.ParameterPopup;
import com.melrivo.app.customview.SelectParameterPopup;
import com.melrivo.app.presenter.ShopDetailPresenter;
import com.melrivo.app.utils.BannerImageLoader;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情
 */

public class ShopDetailsActivity extends BaseMvpActivity<ShopDetailContract.View2, ShopDetailPresenter> implements ShopDetailContract.View2,View.OnClickListener{

    @BindView(R.id.tv_shopcar)
    TextView tvShopCar;
    @BindView(R.id.add_shopcar_btn)
    Button btnAddShopcar;
    @BindView(R.id.buy_btn)
    Button btnBuy;
    @BindView(R.id.shop_detail_banner)
    Banner shopDetailBanner;
    @BindView(R.id.price_txt)
    TextView priceTxt;
    @BindView(R.id.shop_name_txt)
    TextView tvShopName;
    @BindView(R.id.shop_describe_txt)
    TextView tvShopDescribe;
    @BindView(R.id.bottom_ll)
    LinearLayout llBottom;
    @BindView(R.id.tv_param_type)
    TextView paramType;
    @BindView(R.id.ll_shop_attr)
    LinearLayout llShopAttr;
    @BindView(R.id.ll_shop_spec)
    LinearLayout llShopSpec;
    @BindView(R.id.tv_detail_intr)
    TextView tvDetailIntr;
    @BindView(R.id.tv_free)
    TextView tvFree;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    /**
     * Purchase quantity kept as a string; it starts at "1" and is sent unchanged to addShopCar and
     * to the order screen as product_num.
     */
    public String buyNum = "1";
    private String productId;
    /**
     * Local favourite flag. It stays false until showCollection reports a non-null value, is
     * flipped by changeCollection, and is read by the favourite click to choose 0 or 1.
     */
    private boolean collected;
    private List<ShopDetailBean.ProductImgsDetailRespons> imgList;
    private List<ShopDetailBean.ProductInfoDetailRespons> productInfoList;
    private List<ShopDetailBean.ProductImgsDetailRespons> introList;
    private List<ShopDetailBean.ProductAttrDetailRespons> attrList;
    private List<ShopDetailBean.ProductSpecDetailRespons> specList;
    private String quantityPurchased;
    private ParameterPopup attrPopup;//属性
    private SelectParameterPopup specPopup;//规格
    /**
     * Holds only the first entry of the info list; it is null before showView runs or when that
     * list is empty, and it is passed to the spec popup in either state.
     */
    private ShopDetailBean.ProductInfoDetailRespons productInfo;//产品详情

    @Override
    protected void initViews() {
        // getStringExtra yields null when the extra is absent, and that null is then passed to
        // every presenter call and intent below.
        productId = getIntent().getStringExtra("product_id");
        setLeftBackView();
        setCenterTitleName(getString(R.string.shop_detail));
        // The detail request goes out first; the favourite query below is skipped for guests, so
        // collected keeps its default false.
        presenter.getShopDetail(productId);
        tvShopCar.setOnClickListener(this);
        btnAddShopcar.setOnClickListener(this);
        btnBuy.setOnClickListener(this);
        //查询是否收藏
        if(UserManager.isLogin()){
            // The same type value 3 is passed again when toggling the favourite in onClick.
            presenter.isCollection(UserManager.getUserId(), productId, 3);
        }
    }

    @Override
    public void showView(ShopDetailBean bean) {
        //banner图
        imgList = bean.getProductImgs();
        initBanner(imgList);
        //产品信息
        productInfoList = bean.getProductInfo();
        bindProductInfo(productInfoList);
        //介绍图
        introList = bean.getProductIntro();
        initIntroImages(introList);
        //属性
        attrList = bean.getProductAttr();
        initAttrPopup(attrList);
        //规格
        specList = bean.getProductSpec();
        initSpecPopup(specList);
    }
    @Override
    public void showCollection(Boolean collect) {
        // A null answer leaves both the flag and the icon untouched.
        if (null == collect) {
            return;
        }
        collected = collect;
        if (collect) {
            setRightImage(R.mipmap.icon_colectioned,this);
        } else {
            setRightImage(R.mipmap.icon_uncollect,this);
        }
    }

    @Override
    public void changeCollection() {
        // Flips the local flag instead of reading a new value, so the icon follows the value sent
        // by the last favourite click.
        collected = !collected;
        if (collected) {
            setRightImage(R.mipmap.icon_colectioned,this);
        } else {
            setRightImage(R.mipmap.icon_uncollect,this);
        }
    }

    @Override
    public void showErrorViewPage(int type) {
        switchErrorStateWithLayout(type, this, relativeLayout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.ll_right_back://收藏
                // Sends 0 when the item is currently a favourite and 1 when it is not; this branch
                // changes neither the flag nor the icon.
                presenter.addCollection(UserManager.getUserId(), productId, 3, collected? 0:1);
                break;
            case R.id.btn_err_reload:
                // Hides the error views, then repeats the same detail request as initViews.
                hideErrorViews();
                presenter.getShopDetail(productId);
                break;
            case R.id.tv_shopcar://进入购物车
                if (UserManager.isLogin()) {
                    Intent intentShopCar = new Intent(this, ShopCarActivity.class);
                    startActivity(intentShopCar);
                } else {
                    this.showBaseLoginDialog();
                }
                break;
            case R.id.ll_shop_attr://属性
                // The isShowing check avoids a second show while the popup is open, and the null
                // check ignores taps before showView has built it.
                if (attrPopup != null && !attrPopup.isShowing()) {
                    attrPopup.showAtLocation(R.layout.activity_shop_details);
                }
                break;
            case R.id.ll_shop_spec://规格
                if (specPopup != null && !specPopup.isShowing()) {
                    specPopup.showAtLocation(R.layout.activity_shop_details);
                }
                break;
            // Both buttons only open the spec popup for logged-in users; nothing is added or
            // ordered on this tap, since addCarFun and buyNow hold those checks.
            case R.id.add_shopcar_btn://加入购物车
            case R.id.buy_btn://立即购买
                if (UserManager.isLogin()) {
                    if (specPopup != null && !specPopup.isShowing()) {
                        specPopup.showAtLocation(R.layout.activity_shop_details);
                    }
                } else {
                    this.showBaseLoginDialog();
                }
                break;
        }
    }
    /**
     * 初始化轮播图
     */
    private void initBanner(List<ShopDetailBean.ProductImgsDetailRespons> banner_res){
        // Collects each image's file path in list order; with a null or empty list the banner is
        // neither resized nor started.
        ArrayList<String> images = new ArrayList<>();
        if (banner_res != null && banner_res.size() > 0) {
            for (int i = 0; i < banner_res.size(); i++) {
                images.add(banner_res.get(i).getFile_path());
            }
            ViewGroup.LayoutParams lp = shopDetailBanner.getLayoutParams();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Height is 71% of the screen width, truncated: a 1080-pixel-wide screen gives 766.8,
            // so 766 pixels.
            lp.height = (int) (CommonUtils.getScreenWidth(this) * 0.71);
            shopDetailBanner.setLayoutParams(lp);
            //设置图片集合
            shopDetailBanner.setImages(images)
                    //轮播样式
                    .setBannerStyle(2)
                    //指示器位置
                    .setIndicatorGravity(6)
                    //轮播时间
                    .setDelayTime(3000)
                    //设置图片加载器
                    .setImageLoader(new BannerImageLoader())
                    //轮播图点击事件
                    .setOnBannerListener(new ShopDetailsBannerListener(this, images))
                    //banner设置方法全部调用完毕时最后调用
                    .start();
        }
    }

    /**
     * 初始化介绍图
     */
    private void initIntroImages(List<ShopDetailBean.ProductImgsDetailRespons> img_res){
        ArrayList<String> images = new ArrayList<>();
        if (img_res != null && img_res.size() > 0) {
            // Each intro image fills the width and is 1.35 times the screen width high (1080 gives
            // 1458 pixels); every image shares this one LayoutParams object.
            int height = (int) (CommonUtils.getScreenWidth(this) * 1.35);
            LinearLayout.LayoutParams imageLP = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            imageLP.gravity = Gravity.CENTER;

            if (img_res != null && img_res.size() > 0) {
                for (int i = 0; i < img_res.size(); i++) {
                    ShopDetailBean.ProductImgsDetailRespons imgBean = img_res.get(i);
                    if (null != imgBean) {
                        ImageView img = new ImageView(this);
                        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // Loading goes through GlideUtil with the activity as context, and the
                        // path is also recorded for the full-size viewer.
                        GlideUtil.with(getMContext(), imgBean.getFile_path(), img);
                        images.add(imgBean.getFile_path());

                        img.setLayoutParams(imageLP);
                        llBottom.addView(img);
                        //大图显示
                        img.setOnClickListener(new ShopDetailsImageClickListener(this, images, i));
                    }
                }
            }
        }
    }
    /**
     * 产品信息
     */
    private void bindProductInfo(List<ShopDetailBean.ProductInfoDetailRespons> productInfoList){
        if (productInfoList != null && productInfoList.size() > 0) {
            // Only the first info entry is used; with a null or empty list the text views keep
            // whatever the layout gave them.
            productInfo = productInfoList.get(0);
            // The price text is the yen sign and a space, followed by the selling price passed
            // through CommonUtils.getString.
            priceTxt.setText("¥ " + CommonUtils.getString(productInfo.getCurrent_selling_price()));
            tvShopName.setText(CommonUtils.getString(productInfo.getProduct_name()));
            tvShopDescribe.setText(CommonUtils.getString(productInfo.getLable_name()));
            quantityPurchased = productInfo.getQuantity_purchased();
            // The free label is made visible only when free_str is not empty; this method never
            // hides it again.
            if (!CommonUtils.isEmpty(productInfo.getFree_str())) {
                tvFree.setVisibility(View.VISIBLE);
                tvFree.setText(CommonUtils.getString(productInfo.getFree_str()));
            }
            tvDetailIntr.setText(CommonUtils.getString(productInfo.getProduct_description()));
        }
    }
    /**
     * 属性
     */
    private void initAttrPopup(List<ShopDetailBean.ProductAttrDetailRespons> attrList){
        // The attribute row gets its click listener only once data has arrived, so earlier taps on
        // it do nothing.
        llShopAttr.setOnClickListener(this);
        // A new popup replaces any earlier one each time showView runs.
        attrPopup = new ParameterPopup(this, attrList);
    }
    /**
     * 规格
     */
    private void initSpecPopup(List<ShopDetailBean.ProductSpecDetailRespons> specList){
        //规格布局点击事件
        llShopSpec.setOnClickListener(this);
        //规格布局
        specPopup = new SelectParameterPopup(this, specList, productInfo, attrList, quantityPurchased);
    }

    /**
     * 加入购物车
     */
    public void addCarFun() {
        // Picks one of four cases by which of attrList and specList are empty. The param id
        // belongs to the attribute list and the type id to the spec list, and each non-empty list
        // needs its id chosen. For example, with both lists filled, a chosen type but no param
        // gives the please_select_pa toast. With both lists empty, the request is sent with
        // whatever ids the popup holds.
        if (UserManager.isLogin()) {
            // With no popup built yet, the call does nothing, not even a toast.
            if (specPopup!= null) {
                if (!CommonUtils.isListEmpty(attrList) && !CommonUtils.isListEmpty(specList)) {
                    if (specPopup.getSelectParamId() != null && specPopup.getSelectTypeId() != null) {
                        //有属性 有规格 都选中
                        presenter.addShopCar(UserManager.getUserId(), productId, specPopup.getSelectParamId(), specPopup.getSelectTypeId(), getBuyNum());
                        // The popup is dismissed only after a request is sent; every toast path
                        // leaves it open so the user can finish choosing.
                        specPopup.dismiss();
                    } else if (specPopup.getSelectParamId() == null && specPopup.getSelectTypeId() != null) {
                        showToast(R.string.please_select_pa);
                    } else if (specPopup.getSelectTypeId() == null && specPopup.getSelectParamId() != null) {
                        showToast(R.string.please_select_ps);
                    } else {
                        showToast(R.string.please_select_pa_ps);
                    }
                } else if (!CommonUtils.isListEmpty(specList) && CommonUtils.isListEmpty(attrList)) {
                    if (specPopup.getSelectTypeId() != null) {
                        //有规格 无属性 规格选中
                        presenter.addShopCar(UserManager.getUserId(), productId, specPopup.getSelectParamId(), specPopup.getSelectTypeId(), getBuyNum());
                        specPopup.dismiss();
                    } else {
                        showToast(R.string.please_select_ps);
                    }
                } else if (!CommonUtils.isListEmpty(attrList) && CommonUtils.isListEmpty(specList)) {
                    if (specPopup.getSelectParamId() != null) {
                        //有属性 无规格 属性选中
                        presenter.addShopCar(UserManager.getUserId(), productId, specPopup.getSelectParamId(), specPopup.getSelectTypeId(), getBuyNum());
                        specPopup.dismiss();
                    } else {
                        showToast(R.string.please_select_pa);
                    }
                } else {
                    //无属性 无规格
                    presenter.addShopCar(UserManager.getUserId(), productId, specPopup.getSelectParamId(), specPopup.getSelectTypeId(), getBuyNum());
                    specPopup.dismiss();
                }
            }
        } else {
            this.showBaseLoginDialog();
        }
    }

    /**
     * 立即购买
     */
    public void buyNow() {
        // Applies the same four selection checks as addCarFun, but a valid selection opens order
        // confirmation through startConfirmOrder instead of calling the presenter.
        if (UserManager.isLogin()) {
            if (specPopup!= null) {
                if (!CommonUtils.isListEmpty(attrList) && !CommonUtils.isListEmpty(specList)) {
                    if (specPopup.getSelectParamId() != null && specPopup.getSelectTypeId() != null) {
                        //有属性 有规格 都选中
                        startConfirmOrder();
                    } else if (specPopup.getSelectParamId() == null && specPopup.getSelectTypeId() != null) {
                        showToast(R.string.please_select_pa);
                    } else if (specPopup.getSelectTypeId() == null && specPopup.getSelectParamId() != null) {
                        showToast(R.string.please_select_ps);
                    } else {
                        showToast(R.string.please_select_pa_ps);
                    }
                } else if (!CommonUtils.isListEmpty(specList) && CommonUtils.isListEmpty(attrList)) {
                    if (specPopup.getSelectTypeId() != null) {
                        //有规格 无属性 规格选中
                        startConfirmOrder();
                    } else {
                        showToast(R.string.please_select_ps);
                    }
                } else if (!CommonUtils.isListEmpty(attrList) && CommonUtils.isListEmpty(specList)) {
                    if (specPopup.getSelectParamId() != null) {
                        //有属性 无规格 属性选中
                        startConfirmOrder();
                    } else {
                        showToast(R.string.please_select_pa);
                    }
                } else {
                    //无属性 无规格
                    startConfirmOrder();
                }
            }
        } else {
            this.showBaseLoginDialog();
        }
    }

    public void showTypeAndParam(String paramTxt, String typeTxt){
        // Joins both labels with a slash, so "Red" and "XL" become "Red/XL"; a null argument
        // appears as the text null.
        paramType.setText(paramTxt + "/" + typeTxt);
    }

    public void startConfirmOrder() {
        // Needs specPopup to be set, since both chosen ids are read from it and it is dismissed
        // after the new screen starts.
        Intent confirmIntent = new Intent(this, ConfirmOrderActivity.class);//确认订单
        confirmIntent.putExtra("from_activity", "2");
        confirmIntent.putExtra("productId", productId);
        // Either chosen id may be null in the cases buyNow lets through with one list empty.
        confirmIntent.putExtra("pk_pa_id", specPopup.getSelectParamId());
        confirmIntent.putExtra("pk_ps_id", specPopup.getSelectTypeId());
        confirmIntent.putExtra("product_num", buyNum);
        startActivity(confirmIntent);
        specPopup.dismiss();
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        // Replaces the quantity without any check; addCarFun and startConfirmOrder read it later.
        this.buyNum = buyNum;
    }

    @Override
    public int getLayoutId() {
        // The same layout id is also passed to showAtLocation when either popup is shown.
        return R.layout.activity_shop_details;
    }

    @Override
    public ShopDetailPresenter initPresenter() {
        return new ShopDetailPresenter();
    }

    @Override
    public Context getMContext() {
        // Returns the activity itself, which initIntroImages also uses as the image-loading
        // context.
        return this;
    }

    @Override
    public void showLoading(String info) {
        baseShowLoading(info);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String pMsg) {
        baseShowToast(pMsg);
    }

    @Override
    public void showLoading(int pInfo) {
        // Resolves the string resource before handing it to the base helper.
        baseShowLoading(getString(pInfo));
    }

    @Override
    public void showToast(int pMsg) {
        baseShowToast(getString(pMsg));
    }
}
