/*
 * Shows the delivery tracking of one ordered product. The order number and product id arrive as
 * intent extras, and the presenter is asked for the tracking data with them. showView either fills
 * the header and the event list or, when the list is empty, hides the tracking block and shows the
 * no-tracking text. A network error swaps in an error layout whose reload button repeats the same
 * request.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.LogisticsBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.LogisticsContract;
import com.melrivo.app.presenter.LogisticsPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.GlideUtil;
import com.melrivo.app.view.adapter.LogisticsAdapter;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseMvpActivity<LogisticsContract.View2, LogisticsPresenter> implements LogisticsContract.View2, View.OnClickListener {


    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.logistics_img)
    RoundedImageView logisticsImg;

    @BindView(R.id.order_state_tv)
    TextView orderStateTv;
    @BindView(R.id.express_name_tv)
    TextView expressNameTv;

    @BindView(R.id.logistics_recycleview)
    RecyclerView logisticsRecycleview;
    @BindView(R.id.tv_no_wl)
    TextView textView;
    @BindView(R.id.rl_wl)
    RelativeLayout wlRelativeLayout;
    /**
     * Holds the list the adapter was built with until showView replaces the reference with the
     * list from the server.
     */
    private List<LogisticsBean.WlListDetailRespons> wlList;
    private LogisticsAdapter logisticsAdapter;
    private String orderNumber;
    private String productId;

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.title_name_logistics));
        initRecyclerView();
        // Both extras are read after the list is set up and before the first request; a missing
        // extra comes back as null and is passed on unchanged.
        orderNumber = getIntent().getStringExtra("order_number");
        productId = getIntent().getStringExtra("product_id");
        presenter.getLogisticsdata(UserManager.getUserId(), orderNumber, productId);
    }

    @Override
    public LogisticsPresenter initPresenter() {
        return new LogisticsPresenter();
    }

    @Override
    public Context getMContext() {
        return this;
    }

    @Override
    public void showLoading(String loadStr) {
        baseShowLoading(loadStr);
    }

    @Override
    public void showLoading(int resId) {
        baseShowLoading(getString(resId));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(int resId) {
        baseShowToast(getString(resId));
    }

    @Override
    public void showToast(String outLogin) {
        baseShowToast(outLogin);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }


    @Override
    public void onClick(View v) {
        // showErrorViewPage gives the error layout this activity as listener, so its reload button
        // lands here. The error views are hidden first, then the request is repeated with the
        // saved ids.
        switch (v.getId()) {
            case R.id.btn_err_reload:
                hideErrorViews();
                presenter.getLogisticsdata(UserManager.getUserId(), orderNumber, productId);
                break;
        }
    }

    //网络错误
    @Override
    public void showErrorViewPage(int type) {
        switchErrorStateWithLayout(type, this, relativeLayout);
    }


    private void initRecyclerView() {
        wlList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        logisticsRecycleview.setLayoutManager(linearLayoutManager);
        // The adapter starts with an empty list; rows arrive later through addData in showView.
        logisticsAdapter = new LogisticsAdapter(wlList);
        logisticsRecycleview.setAdapter(logisticsAdapter);
    }

    @Override
    public void showView(LogisticsBean logisticsBean) {
        wlList = logisticsBean.getWlList();
        // A non-empty list also fills the header from headPd: picture, state, and carrier name and
        // tracking number joined by a colon, e.g. name X and number 123 show as "X:123". An empty
        // list shows the no-tracking text and leaves the header untouched.
        if (wlList.size() > 0) {
            logisticsAdapter.addData(wlList);
            LogisticsBean.HeadPdDetailRespons headPd = logisticsBean.getHeadPd();
            GlideUtil.with(this, headPd.getProduct_img(), logisticsImg);
            orderStateTv.setText(CommonUtils.getString(headPd.getWl_state()));
            expressNameTv.setText(CommonUtils.getString(headPd.getWl_name()) + ":" + CommonUtils.getString(headPd.getWl_number()));
        } else {
            wlRelativeLayout.setVisibility(View.GONE);
            textView.setVisibility(View.VISIBLE);
        }
    }


}
