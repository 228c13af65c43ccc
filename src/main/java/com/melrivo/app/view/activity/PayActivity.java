/*
 * Lets the user pay for an order by Alipay or WeChat. initViews registers the WeChat API and reads
 * the order from the intent extra "pay_info", showing its amount. A click on either button asks
 * the presenter to verify the order. payZFB and payWX, reached through the PayVerifyContract.View2
 * interface, each start the payment on a new thread. While the screen is started, a ResultData
 * event from "WXPayEntryActivity" with action type "0" closes it, first opening the order list or
 * posting a refresh event depending on where the payment began.
 */
package com.melrivo.app.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.OrderPayBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.bean.WeiXinPayBean;
import com.melrivo.app.contract.PayVerifyContract;
import com.melrivo.app.presenter.PayPresenter;
import com.melrivo.app.utils.ResultData;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择支付方式界面
 */
public class PayActivity extends BaseMvpActivity<PayVerifyContract.View2, PayPresenter> implements PayVerifyContract.View2 {

    @BindView(R.id.value_money_pay)
    TextView valueMoneyPay;
    /**
     * Static, so every PayActivity instance shares one copy, and loadPayInfo overwrites it with
     * the amount of the newest order opened.
     */
    public static String orderMoney;//订单金额
    public static String orderNumber;//订单号
    private static final int REQUEST_CODE = 1;
    /**
     * Created and registered in initViews. payWX uses it to check whether a WeChat client is
     * installed.
     */
    IWXAPI wxApi;
    //支付入口，0为订单列表
    int payFrom;

    @SuppressLint("HandlerLeak")
    Handler mHandler = new PayHandler(this);

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.pay_type));
        // The API has to be created and registered with the app id before payWX can use it.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        loadPayInfo();
    }

    //加载支付信息
    private void loadPayInfo() {
        Intent intent = getIntent();
        // Callers must put an OrderPayBean.OrderPdDetailRespons under "pay_info". Without it this
        // is null, and getOrder_money throws NullPointerException.
        OrderPayBean.OrderPdDetailRespons orderPdDetailRespons = (OrderPayBean.OrderPdDetailRespons) intent.getSerializableExtra("pay_info");
        orderMoney = orderPdDetailRespons.getOrder_money();
        orderNumber = orderPdDetailRespons.getOrder_number();
        valueMoneyPay.setText(orderMoney);
        // Defaults to 0 when the caller sends no "pay_from". With 0, payWeiXinType opens the order
        // list after payment instead of posting "fresh".
        payFrom = intent.getIntExtra("pay_from", 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading(String content) {
        baseShowLoading(content);
    }

    @Override
    public void showLoading(int stringId) {
        showLoading(getString(stringId));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String content) {
        baseShowToast(content);
    }

    @Override
    public void showToast(int stringId) {
        baseShowToast(getString(stringId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public PayPresenter initPresenter() {
        return new PayPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pairs with the unregister in onStop, so payWeiXinType receives events only while this
        // screen is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @OnClick({R.id.wx_pay, R.id.zfb_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zfb_pay://支付宝
                // Both calls send the order number and the current user id. Alipay uses pay type 2
                // and WeChat uses pay type 1.
                presenter.verificationOrderAlipay(orderNumber, UserManager.getUserId(), 2);
                break;
            case R.id.wx_pay://微信
                presenter.verificationOrderWX(orderNumber, UserManager.getUserId(), 1);
                break;
            default:
                break;
        }
    }

    /**
     * 支付宝
     */
    @Override
    public void payZFB(String sign) {
        // The sign string goes to PayRunnable, which runs on its own thread so the main thread is
        // not blocked.
        PayRunnable payRunnable = new PayRunnable(this, sign);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信
     */
    @Override
    public void payWX(WeiXinPayBean.PayInfoDetailRespons payInfo) {
        // With no WeChat client installed, only a toast appears and no payment thread starts.
        if (!wxApi.isWXAppInstalled()) {
            showToast(R.string.not_install_weixin);
            return;
        }
        Runnable payRunnable = new WeChatPayTask(this, payInfo);
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payWeiXinType(ResultData resultData) {
        // Any other ResultData is ignored. Both the message and the action type must match before
        // the screen reacts.
        if (resultData.getMessage().equals("WXPayEntryActivity") && resultData.getActionType().equals("0")) {
            if (payFrom == 0) {
                startOrderListActivity();
            } else {
                // Outside the order-list entry, a String event "fresh" goes to all subscribers of
                // that type before this screen finishes.
                EventBus.getDefault().post("fresh");
            }
            finish();
        }
    }

    /**
     * 启动订单列表界面
     */
    public void startOrderListActivity() {
        // Opens OrderListActivity with "index" set to 0 and finishes this screen.
        Intent intent = new Intent(PayActivity.this, OrderListActivity.class);
        intent.putExtra("index", 0);
        startActivity(intent);
        finish();
    }
}
