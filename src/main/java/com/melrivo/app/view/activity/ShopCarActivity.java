/*
 * Shopping cart screen that lists cart items page by page and lets the user select items, change
 * quantities, delete items or check out, while keeping a running total of the selected items.
 * Pull-to-refresh and load-more call ShopCarPresenter, and results come back through the View2
 * callbacks. Pages of ten are appended to the adapter's data, and pageIndex counts the pages
 * received. Selection flags live on the item beans, so showTotalMoney runs again after every
 * change to selection, quantity or list contents. An edit toggle in the action bar swaps the total
 * and the checkout button for a delete button.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.ShopCarProductBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ShopCarContract;
import com.melrivo.app.dialog.NumberDialog;
import com.melrivo.app.presenter.ShopCarPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.ShopCarAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 购物车页面
 */
public class ShopCarActivity extends BaseMvpActivity<ShopCarContract.View2, ShopCarPresenter> implements
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, ShopCarContract.View2,
        View.OnClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.shop_recyclerView)
    RecyclerView shopRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.cb_select)
    CheckBox cbSelect;
    @BindView(R.id.tv_price)
    TextView tvPrice;//合计：
    @BindView(R.id.txt_price)
    TextView txtPrice;//合计金额
    @BindView(R.id.action_bar_right_text)
    TextView actionBarRightText;
    @BindView(R.id.checkout_btn)
    Button checkoutBtn;
    @BindView(R.id.del_shop_btn)
    Button delShopBtn;
    @BindView(R.id.value_tv_price)
    TextView valueTvPrice;
    @BindView(R.id.price_cl)
    ConstraintLayout priceCl;//显示合计
    @BindView(R.id.ll_right_back)
    LinearLayout llRightBack;
    /**
     * Built over cartList in initRecyclerView. Taps on rows and on views inside rows come back to
     * onItemClick and onItemChildClick.
     */
    private ShopCarAdapter shopCarAdapter;
    /**
     * Next page to request. It is reset to 0 on refresh or delete and raised by one for each page
     * received, so after the first page arrives load-more asks for page 1.
     */
    private int pageIndex;
    /**
     * The list handed to the adapter. The code clears it before notifying the adapter, and reads
     * it for totals, selection and the empty check, treating it as the rows on screen.
     */
    private List<ShopCarProductBean.CartListDetailRespons> cartList;

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.shop_car));
        llRightBack.setVisibility(View.VISIBLE);
        actionBarRightText.setVisibility(View.VISIBLE);
        actionBarRightText.setText(getString(R.string.addresslist_add_edit));
        initRecyclerView();
        // autoRefresh triggers onRefresh, whose listener was registered in initRecyclerView just
        // above; that issues the first request.
        smartRefreshLayout.autoRefresh();
        initListeners();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopcar;
    }

    @Override
    public ShopCarPresenter initPresenter() {
        return new ShopCarPresenter();
    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        cartList = new ArrayList<>();
        LinearLayoutManager managerManager = new LinearLayoutManager(this);
        shopRecyclerView.setLayoutManager(managerManager);
        shopCarAdapter = new ShopCarAdapter(cartList);
        shopCarAdapter.setOnItemClickListener(this);
        shopRecyclerView.setAdapter(shopCarAdapter);
        shopCarAdapter.setOnItemChildClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }


    private void initListeners() {
        cbSelect.setOnCheckedChangeListener(this);
        actionBarRightText.setOnClickListener(this);
        checkoutBtn.setOnClickListener(this);
        delShopBtn.setOnClickListener(this);
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Order matters: the list is emptied and the adapter notified before the request, so page
        // 0 replaces the old rows instead of following them. resetDataNo re-enables load-more
        // after an earlier no-more-data state.
        pageIndex = 0;
        cartList.clear();
        shopCarAdapter.notifyDataSetChanged();
        resetDataNo();
        presenter.getShopCarData(UserManager.getUserId(), pageIndex, 10);
        // Runs before any data returns, so the total shows 0.00 until items are selected again.
        showTotalMoney();
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Requests the page pageIndex points at. The index advances only when receiveShopCarData
        // runs, so a failed load asks for the same page again.
        presenter.getShopCarData(UserManager.getUserId(), pageIndex, 10);
    }

    /**
     * 获取购物车数据
     */
    @Override
    public void receiveShopCarData(List<ShopCarProductBean.CartListDetailRespons> respons) {
        // Appends the page to the adapter's data, then advances pageIndex; an empty page advances
        // it too.
        shopCarAdapter.addData(respons);
        pageIndex++;
    }

    @Override
    public void refreshDataFinish() {
        // Both are finished because this one callback ends a pull-to-refresh and a load-more
        // alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // The false arguments mark the refresh or load-more as failed.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshDataNo() {
        // Stops further load-more. The empty view is set only when no rows were loaded at all.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if (cartList.size() == 0) {
            setEmptyView(shopCarAdapter, shopRecyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showToast(int msgId) {
        baseShowToast(getString(msgId));
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showLoading(int msgId) {
        baseShowLoading(getString(msgId));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void changeSuccess(ShopCarProductBean.CartListDetailRespons respons, TextView textNum, TextView textSubtotal,
                              TextView textRealPrice, String newNum, List<ShopCarProductBean.CartListDetailRespons> data) {
        //单品的数量变化，修改后的实际数量
        showValue(respons, textNum, textSubtotal, textRealPrice, newNum, data);
    }

    @Override
    public void deleteSuccess() {
        // Reloads from page 0 like onRefresh, and recomputes the total from the emptied list.
        pageIndex = 0;
        cartList.clear();
        shopCarAdapter.notifyDataSetChanged();
        resetDataNo();
        presenter.getShopCarData(UserManager.getUserId(), pageIndex, 10);
        showTotalMoney();
    }

    /**
     * Shows the error state for loadState over relativeLayout.
     */
    @Override
    public void showErrorViewPage(int loadState) {
        switchErrorStateWithLayout(loadState, this, relativeLayout);
    }

    @Override
    public void onClick(View view) {
        // Collects the cart ids of selected rows, each followed by a comma; with ids 3 and 7
        // selected it becomes "3,7,".
        StringBuilder cartIds = new StringBuilder();
        switch (view.getId()) {
            case R.id.btn_err_reload:   // 页面加载错误点击事件。
                hideErrorViews();
                // Retries from the current pageIndex rather than page 0, so rows already loaded
                // stay.
                presenter.getShopCarData(UserManager.getUserId(), pageIndex, 10);
                break;
            case R.id.del_shop_btn:
                if (cartList != null && cartList.size() > 0) {
                    for (int i = 0; i < cartList.size(); i++) {
                        if (cartList.get(i).isSelected()) {
                            cartIds.append(cartList.get(i).getCart_id()).append(",");
                        }
                    }
                    // An empty builder means nothing is selected, and the method returns before
                    // any request.
                    if (CommonUtils.isEmpty(cartIds.toString())) {
                        baseShowToast(getString(R.string.please_select_shop));
                        return;
                    }
                    // The result comes back through deleteSuccess, which reloads the list.
                    presenter.delGoods(UserManager.getUserId(), cartIds.toString());
                } else {
                    //请选择商品
                    baseShowToast(getString(R.string.please_select_shop));
                }
                break;

            case R.id.checkout_btn:
                if (cartList != null && cartList.size() > 0) {
                    for (int i = 0; i < cartList.size(); i++) {
                        if (cartList.get(i).isSelected()) {
                            cartIds.append(cartList.get(i).getCart_id()).append(",");
                        }
                    }
                    if (CommonUtils.isEmpty(cartIds.toString())) {
                        baseShowToast(getString(R.string.please_select_shop));
                        return;
                    }
                    // ConfirmOrderActivity receives the comma-joined ids plus from_activity "1".
                    Intent intent = new Intent(this, ConfirmOrderActivity.class);
                    intent.putExtra("from_activity", "1");
                    intent.putExtra("cart_ids", cartIds.toString());
                    startActivity(intent);
                } else {
                    //请选择商品
                    baseShowToast(getString(R.string.please_select_shop));
                }
                break;

            case R.id.action_bar_right_text:
                // The label's current text acts as the mode flag: while it reads the edit string,
                // the screen is in normal mode and this tap enters edit mode.
                if (actionBarRightText.getText().toString().equals(getString(R.string.addresslist_add_edit))) {
                    actionBarRightText.setText(getString(R.string.shop_finish));
                    actionBarRightText.setTextColor(ContextCompat.getColor(this, R.color.item_text_red));
                    delShopBtn.setVisibility(View.VISIBLE);
                    // INVISIBLE keeps the total's space in the layout, while GONE removes the
                    // checkout button entirely.
                    priceCl.setVisibility(View.INVISIBLE);
                    checkoutBtn.setVisibility(View.GONE);
                } else {
                    actionBarRightText.setText(getString(R.string.addresslist_add_edit));
                    actionBarRightText.setTextColor(ContextCompat.getColor(this, R.color.black));
                    delShopBtn.setVisibility(View.GONE);
                    priceCl.setVisibility(View.VISIBLE);
                    checkoutBtn.setVisibility(View.VISIBLE);
                    // The total is recomputed on leaving edit mode, since selections may have
                    // changed there.
                    showTotalMoney();
                }
                break;
        }
    }

    /**
     * 处理条目内控件的点击
     */
    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        final List<ShopCarProductBean.CartListDetailRespons> goodsList = adapter.getData();
        final ShopCarProductBean.CartListDetailRespons goodsProduct = goodsList.get(position);
        // Row views are fetched by position so they can be passed to the presenter or dialog and
        // updated once a new count is accepted.
        final TextView textNum = (TextView) adapter.getViewByPosition(shopRecyclerView, position, R.id.edit_num_tv);
        ImageView imageLeft = (ImageView) adapter.getViewByPosition(shopRecyclerView, position, R.id.reduce_iv);
        TextView textSubtotal = (TextView) adapter.getViewByPosition(shopRecyclerView, position, R.id.shop_num_tv);
        TextView textRealPrice = (TextView) adapter.getViewByPosition(shopRecyclerView, position, R.id.shop_realprice_tv);
        switch (view.getId()) {
            case R.id.reduce_iv:
                // The current count is read from the label, but the new count is product_num - 1.
                // At 1 or below no request goes out.
                int num = Integer.valueOf(textNum.getText().toString());
                if (num > 1) {
                    imageLeft.setEnabled(true);
                    String quantity = goodsProduct.getProduct_num();
                    String newNum = String.valueOf(Integer.valueOf(quantity) - 1);
                    presenter.changeGoodsNum(UserManager.getUserId(), goodsProduct.getCart_id(), goodsProduct, textNum, textSubtotal, textRealPrice, newNum, goodsList);
                }
                break;
            case R.id.add_iv:
                // Purchase limit and current count, both held as strings; if either is empty the
                // tap does nothing.
                String buyNum = goodsProduct.getQuantity_purchased();
                String stock = goodsProduct.getProduct_num();
                if (!CommonUtils.isEmpty(stock)) {
                    int stockNum = Integer.valueOf(stock);
                    if (!CommonUtils.isEmpty(buyNum)) {
                        int stockBuyNum = Integer.valueOf(buyNum);
                        // At or above the limit only a toast with the limit shows; otherwise the
                        // count rises by one from product_num. With limit 5 and count 5 the toast
                        // shows; with count 4 a request for 5 goes out.
                        if (stockBuyNum <= stockNum) {
                            baseShowToast(getString(R.string.quantitypurchased) + stockBuyNum);
                        } else {
                            String quantity2 = goodsProduct.getProduct_num();
                            String newNum2 = String.valueOf(Integer.valueOf(quantity2) + 1);
                            presenter.changeGoodsNum(UserManager.getUserId(), goodsProduct.getCart_id(), goodsProduct, textNum, textSubtotal, textRealPrice, newNum2, goodsList);
                        }
                    }
                }
                break;
            case R.id.select_shopcar_cb:
                // Flips only this item's flag, then redraws the whole list and recomputes the
                // total. The select-all box is left as it is.
                goodsProduct.setSelected(!goodsProduct.isSelected());
                shopCarAdapter.notifyDataSetChanged();
                showTotalMoney();
                break;
            case R.id.edit_num_tv:
                // When the item has no limit, Integer.MAX_VALUE lets the dialog accept any count.
                Integer stockNum = CommonUtils.isEmpty(goodsProduct.getQuantity_purchased()) ? Integer.MAX_VALUE : Integer.valueOf(goodsProduct.getQuantity_purchased());
                NumberDialog numberDialog = NumberDialog.newInstance(textNum.getText().toString(), stockNum);
                // The cart id is the dialog's fragment tag. The listener, attached after show,
                // carries the row views so the chosen count can update them.
                numberDialog.show(getSupportFragmentManager(), goodsProduct.getCart_id());
                numberDialog.setItemListener(new ShopCarNumberListener(this, numberDialog, goodsProduct, textNum, textSubtotal, textRealPrice, goodsList));
                break;
            case R.id.ll_delete:
                //删除失效
                presenter.clearUnavailableGoods(UserManager.getUserId(), goodsProduct.getCart_id());
                break;
        }
    }

    /**
     * 修改数量
     */
    public void showValue(ShopCarProductBean.CartListDetailRespons respons, TextView textNum, TextView textSubtotal, TextView textRealAmount, String newNum, List<ShopCarProductBean.CartListDetailRespons> data) {
        // Writes the new count into the bean first, so the labels and later totals read the
        // updated value.
        respons.setProduct_num(newNum);
        textNum.setText(respons.getProduct_num());
        textSubtotal.setText("x" + respons.getProduct_num());
        // The item total is count × current selling price; "3" and "12.5" give 37.5, which is
        // stored on the bean and shown as is.
        respons.setItemTotalMoney(CommonUtils.multiply(Double.valueOf(respons.getProduct_num()), Double.valueOf(respons.getCurrent_selling_price())));
        textRealAmount.setText(respons.getItemTotalMoney());
        showTotalMoney();
    }

    /**
     * 显示合计多少钱
     */
    public void showTotalMoney() {
        // Sums count × price over selected items that have both fields; selected items of 2 × 9.9
        // and 1 × 5 give 24.80. Each product is parsed back to a double and then added as a
        // BigDecimal.
        BigDecimal totalMoney = new BigDecimal(0);
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                //获取数量
                String cartQuantity = cartList.get(i).getProduct_num();
                //获取单价
                String cartPrice = cartList.get(i).getCurrent_selling_price();
                if (!CommonUtils.isEmpty(cartQuantity) && !CommonUtils.isEmpty(cartPrice)) {
                    //判断是否选中
                    if (cartList.get(i).isSelected()) {
                        double a = Double.valueOf(CommonUtils.multiply(Double.valueOf(cartQuantity), Double.valueOf(cartPrice)));
                        totalMoney = BigDecimal.valueOf(a).add(totalMoney);
                    }
                }
            }
        }
        // Rounds to two decimals for display; with nothing selected it shows 0.00.
        valueTvPrice.setText(String.format("%.2f", totalMoney));
    }

    /**
     * 打开商品详情
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        List<ShopCarProductBean.CartListDetailRespons> data = adapter.getData();
        // The product id comes from the tapped row in the adapter's current data.
        String goodsId = data.get(position).getProduct_id();
        Intent intent = new Intent(this, ShopDetailsActivity.class);
        intent.putExtra("product_id", goodsId);
        startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (cartList != null && cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                // Select-all touches only items whose cart_product_state is 1; other items keep
                // their own flag in both directions.
                if (cartList.get(i).getCart_product_state() == 1) {
                    cartList.get(i).setSelected(isChecked);
                }
            }
        }
        if (shopCarAdapter != null) {
            shopCarAdapter.notifyDataSetChanged();
        }
        showTotalMoney();
    }

    @Override
    public Context getMContext() {
        return this;
    }

}
