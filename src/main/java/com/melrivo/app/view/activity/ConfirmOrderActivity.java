/*
 * Shows an order confirmation screen and submits the order, either as a cart checkout
 * (from_activity "1") or as a direct purchase ("2"). initViews reads the matching intent extras
 * and asks OrderPresenter for a preview. showView then fills in the address, product list, points,
 * freight and totals from the reply. Address and invoice are picked in other screens, and their
 * results update addressId and invoiceId through onActivityResult. Submitting sends those ids, the
 * points choice and the remark to the presenter, and submitOrderSuccess moves on to the order list
 * or to payment depending on pay_state.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.AddressListBean;
import com.melrivo.app.bean.ConfirmOrderBean;
import com.melrivo.app.bean.OrderPayBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.ConfirmOrderContract;
import com.melrivo.app.presenter.OrderPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.ConfirmOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves both as the presenter's view (loading, toasts, preview data, submit result) and as the
 * click handler for the address, invoice, submit and error-reload views.
 */
public class ConfirmOrderActivity extends BaseMvpActivity<ConfirmOrderContract.View2, OrderPresenter>
        implements ConfirmOrderContract.View2, View.OnClickListener {

    @BindView(R.id.settlement_recycle)
    RecyclerView settlementRecycle;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.tv_address_name)
    TextView tv_receiveName;   //姓名
    @BindView(R.id.settlement_value_phone)
    TextView settlementValuePhone;    //电话
    @BindView(R.id.settlement_value_address)
    TextView settlementValueAddress;     //地址
    @BindView(R.id.have_address)
    RelativeLayout haveAddress;  //有地址的布局
    @BindView(R.id.no_addressinfo)
    TextView noAddressinfo;   //没有地址的布局
    @BindView(R.id.tv_integral)
    TextView tvIntegral;     //积分
    @BindView(R.id.rb_not_use)
    RadioButton rbNotUse;    //不使用
    @BindView(R.id.rb_use)
    RadioButton rbUse;    //使用
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;    //发票
    @BindView(R.id.tv_freight)
    TextView tvFreight;    //运费
    @BindView(R.id.total_price_tv)
    TextView tvTotalPrice;   //合计
    @BindView(R.id.num_goods_tv)
    TextView tvNumGoods;   //商品数量
    @BindView(R.id.total_real_price)
    TextView tvRealPrice;    //实付
    @BindView(R.id.submit_order)
    TextView tvSubmitOrder;   //提交订单
    @BindView(R.id.settlement_remarks)
    EditText eTsettlement_remarks;  //备注信息

    private ConfirmOrderAdapter adapter;
    /**
     * Given to the adapter when it is created, and later passed to presenter.addPcs to build the
     * piece count.
     */
    private List<ConfirmOrderBean.ProListDetailRespons> proList = new ArrayList<>();
    /**
     * 购物车中跳转
     */
    private String cartIds;
    /**
     * Holds "1" for a cart checkout or "2" for a direct purchase. With any other value, or with
     * the extra missing, initViews loads no preview and the submit button does nothing.
     */
    private String fromActivity;      //跳转Activity
    /**
     * 直接购买跳转
     */
    private String productId;   //商品ID
    /**
     * pkPaId and pkPsId are passed on unchanged, together with productId and productNum, to both
     * getOrder and directSubmitOrder.
     */
    private String pkPaId;
    private String pkPsId;
    private String productNum;  //商品购买数量
    /**
     * 取地址列表
     */
    public static final int REQUEST_SELECT_ADDRESS = 100;
    /**
     * 地址ID
     */
    private String addressId;
    /**
     * 发票头
     */
    public static final int REQUEST_SELECT_INVOICE = 101;
    /**
     * 发票ID
     */
    private String invoiceId;

    /**
     * Must run before showView, which adds products through adapter. initViews calls it before it
     * requests the preview.
     */
    private void initRecycler() {
        adapter = new ConfirmOrderAdapter(proList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        settlementRecycle.setLayoutManager(layoutManager);
        settlementRecycle.setAdapter(adapter);
    }

    /**
     * btn_err_reload is handled in onClick but is not registered here.
     */
    private void initClickListeners() {
        noAddressinfo.setOnClickListener(this);
        haveAddress.setOnClickListener(this);
        tvInvoice.setOnClickListener(this);
        tvSubmitOrder.setOnClickListener(this);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.title_name_confirmOrder));
        Intent intent = getIntent();
        fromActivity = intent.getStringExtra("from_activity");
        initRecycler();
        // A cart checkout needs only cart_ids, plus the user id, to fetch the preview.
        if ("1".equals(fromActivity)) {    //来源于购物车
            cartIds = intent.getStringExtra("cart_ids");
            presenter.getShopCartOrder(UserManager.getUserId(), cartIds);

        } else if ("2".equals(fromActivity)) {    //来源直接购买
            productId = intent.getStringExtra("productId");
            pkPaId = intent.getStringExtra("pk_pa_id");
            pkPsId = intent.getStringExtra("pk_ps_id");
            productNum = intent.getStringExtra("product_num");
            presenter.getOrder(UserManager.getUserId(), productId, pkPaId, pkPsId, productNum);
        }
        initClickListeners();
    }

    @Override
    public void showLoading(int content) {
        baseShowLoading(getString(content));
    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
    }

    @Override
    public void showToast(int content) {
        baseShowToast(getString(content));

    }

    @Override
    public void showToast(String content) {
        baseShowToast(content);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    /**
     * Null data changes nothing on screen. A reply without an address shows the "no address"
     * prompt, and addressId keeps its previous value, which is null at first.
     */
    @Override
    public void showView(ConfirmOrderBean data) {
        if (data != null) {
            ConfirmOrderBean.AddrInfoDetailRespons addressDetailRespons = data.getAddrInfo();
            if (addressDetailRespons != null) {
                haveAddress.setVisibility(View.VISIBLE);
                noAddressinfo.setVisibility(View.GONE);
                tv_receiveName.setText(getString(R.string.settlement_receive) + CommonUtils.getString(addressDetailRespons.getReceive_name()));
                settlementValuePhone.setText(CommonUtils.getString(addressDetailRespons.getReceive_phone()));
                settlementValueAddress.setText(getString(R.string.receive_address) + " " + CommonUtils.getString(addressDetailRespons.getAddr_content()));
                // Kept for submit: the order goes out with this id unless the user picks another
                // address.
                addressId = addressDetailRespons.getAddr_id();
            } else {
                haveAddress.setVisibility(View.GONE);
                noAddressinfo.setVisibility(View.VISIBLE);
            }
            List<ConfirmOrderBean.ProListDetailRespons> list = data.getProList();   //商品列表
            // A null or empty product list leaves the adapter untouched.
            if (list != null && list.size() > 0) {
                adapter.addData(list);
            }
            /**商品价格**/
            ConfirmOrderBean.OrderPdDetailRespons orderPd = data.getOrderPd();
            if (orderPd != null) {
                // When points are present, "use" is checked and the value is shown. When they are
                // empty, "not use" is checked and 0 is shown. The checked state later becomes the
                // "1"/"0" points flag on submit.
                if (!CommonUtils.isEmpty(orderPd.getIntegral_value())) {
                    rbUse.setChecked(true);
                    tvIntegral.setText(CommonUtils.getString(orderPd.getIntegral_value()));
                } else {
                    rbUse.setChecked(false);
                    rbNotUse.setChecked(true);
                    tvIntegral.setText("0");
                }
                tvFreight.setText(CommonUtils.getString(orderPd.getYun_fee()));
                // The label reads as the total string, then the count, then the pcs string. For
                // example, with num "3" the label is total-text + "3" + pcs-text.
                String num = presenter.addPcs(proList);
                tvNumGoods.setText(getString(R.string.total) + num + getString(R.string.pcs_shop));
                tvTotalPrice.setText(CommonUtils.getString(orderPd.getTotal_price()));
                tvRealPrice.setText(CommonUtils.getString(orderPd.getHeji_price()));
            }
        }
    }

    /**
     * An address result counts only on RESULT_OK, so a cancelled pick keeps the current address.
     * An OK result without an address bean switches to the "no address" prompt but leaves
     * addressId as it was.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_ADDRESS) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    AddressListBean.DataDetailRespons addressSelectedInfo = (AddressListBean.DataDetailRespons) data.getSerializableExtra("address_select");
                    if (addressSelectedInfo != null) {
                        haveAddress.setVisibility(View.VISIBLE);
                        noAddressinfo.setVisibility(View.GONE);
                        tv_receiveName.setText(getString(R.string.settlement_receive) + CommonUtils.getString(addressSelectedInfo.getReceive_name()));
                        settlementValuePhone.setText(CommonUtils.getString(addressSelectedInfo.getReceive_phone()));
                        // The selected-address bean carries province, city, area and street
                        // separately, so they are joined here. The preview reply instead gives a
                        // single addr_content.
                        settlementValueAddress.setText(getString(R.string.receive_address) + " " + CommonUtils.getString(addressSelectedInfo.getProvince_name()) +
                                CommonUtils.getString(addressSelectedInfo.getCity_name()) + CommonUtils.getString(addressSelectedInfo.getArea_name()) +
                                CommonUtils.getString(addressSelectedInfo.getAddress_content()));
                        addressId = addressSelectedInfo.getId();
                    } else {
                        haveAddress.setVisibility(View.GONE);
                        noAddressinfo.setVisibility(View.VISIBLE);
                    }
                } else {
                    haveAddress.setVisibility(View.GONE);
                    noAddressinfo.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // On OK, invoice_id is stored for submit and invoice_header becomes the label shown on
            // tvInvoice.
            if (requestCode == REQUEST_SELECT_INVOICE) {  //发票
                if (resultCode == RESULT_OK) {
                    invoiceId = data.getStringExtra("invoice_id");
                    String invoice_header = data.getStringExtra("invoice_header");
                    tvInvoice.setText(CommonUtils.getString(invoice_header));
                }
            }
        }
    }

    /**
     * pay_state 1 opens the order list at tab index 0, and 0 opens PayActivity with the order data
     * and pay_from 0. Any non-null state, including other values, finishes this screen. A null
     * state or missing order keeps the screen open and shows a failure toast.
     */
    @Override
    public void submitOrderSuccess(OrderPayBean data) {
        if (data != null && data.getOrderPd() != null) {
            Integer paySate = data.getOrderPd().getPay_state();
            if (paySate != null) {
                if (paySate == 1) {
                    Intent intent = new Intent(this, OrderListActivity.class);
                    intent.putExtra("index", 0);
                    startActivity(intent);
                } else if (paySate == 0) {
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("pay_info", data.getOrderPd());
                    intent.putExtra("pay_from", 0);
                    startActivity(intent);
                }
                finish();
            } else {
                showToast(R.string.shop_submit_failed);
            }

        } else {
            showToast(R.string.shop_submit_failed);
        }

    }

    @Override
    public void showErrorViewPage(int state) {
        switchErrorStateWithLayout(state, this, relativeLayout);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Repeats the preview request: the direct-purchase request when from_activity is "2",
            // otherwise the cart request with cartIds.
            case R.id.btn_err_reload:
                hideErrorViews();
                if ("2".equals(fromActivity)) {
                    presenter.getOrder(UserManager.getUserId(), productId, pkPaId, pkPsId, productNum);
                } else {
                    presenter.getShopCartOrder(UserManager.getUserId(), cartIds);
                }
                break;
            // Both the empty prompt and the filled address open the address list, whose result
            // comes back under REQUEST_SELECT_ADDRESS.
            case R.id.no_addressinfo:    //地址为空
            case R.id.have_address:
                Intent addressList = new Intent(this, AddressListActivity.class);
                startActivityForResult(addressList, REQUEST_SELECT_ADDRESS);
                break;
            case R.id.tv_invoice:
                Intent invoiceList = new Intent(this, InvoiceListActivity.class);
                startActivityForResult(invoiceList, REQUEST_SELECT_INVOICE);
                break;
            // Sends whatever addressId and invoiceId hold at this point. The points flag is "1"
            // when rbUse is checked and "0" otherwise, and the remark text is trimmed.
            case R.id.submit_order:
                if ("1".equals(fromActivity)) {   //购物车跳转
                    presenter.shopCartSubmitOrder(UserManager.getUserId(), cartIds, addressId, rbUse.isChecked() ? "1" : "0",
                            invoiceId, eTsettlement_remarks.getText().toString().trim());
                } else if ("2".equals(fromActivity)) {   //直接购买跳转
                    presenter.directSubmitOrder(UserManager.getUserId(), productId, pkPaId, pkPsId, productNum,
                            addressId, rbUse.isChecked() ? "1" : "0", invoiceId,
                            eTsettlement_remarks.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }
}
