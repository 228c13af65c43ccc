/*
 * Shows the current user's points summary above a paged list of points records. Pull-to-refresh
 * and load-more on the SmartRefreshLayout both go through getListData, which asks the presenter
 * for page pageIndex with page size 10. The presenter answers through the View2 callbacks:
 * showList appends rows, showIntegral fills the summary, and refreshDataFinish, refreshDataError
 * or refreshDataNo close the pending refresh or load-more. pageIndex is the only paging state;
 * onRefresh sets it to 0 and each showList call adds one.
 */
package com.melrivo.app.view.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.IntegralBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.IntegralContract;
import com.melrivo.app.presenter.IntegralListPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.IntegralAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntegralActivity extends BaseMvpActivity<IntegralContract.View2, IntegralListPresenter> implements IntegralContract.View2, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private IntegralAdapter integralAdapter;
    private List<IntegralBean.DataDetailRespons> dataList = new ArrayList<>();
    /**
     * Counts the pages already received; it starts at 0 and is the page number sent with the next
     * request.
     */
    private int pageIndex;


    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName("我的积分");
        initIntegralList();
    }


    @Override
    public IntegralListPresenter initPresenter() {
        return new IntegralListPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral;
    }

    @BindView(R.id.tv_current_integral)
    TextView currentIntegral;

    @BindView(R.id.tv_total_integral)
    TextView totalIntegral;

    @BindView(R.id.tv_consume_integral)
    TextView consumeInegral;

    private void initIntegralList(){

        // Each label ends with a newline so that showIntegral can put the value on a second line;
        // until data arrives, only the labels show.
        currentIntegral.setText(getString(R.string.current_integral)+"\n");
        totalIntegral.setText(getString(R.string.total_integral)+"\n");
        consumeInegral.setText(getString(R.string.consum_integral)+"\n");

        integralAdapter = new IntegralAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(integralAdapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));

        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);

        // autoRefresh fires onRefresh, which makes the first request, so the listeners above must
        // already be set.
        smartRefreshLayout.autoRefresh();
    }

    private void getListData() {
        // Example: after two pages have arrived pageIndex is 2, so a load-more asks for page 2,
        // size 10, for the current user id.
        presenter.getIntegralList(pageIndex, 10, UserManager.getUserId());
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This is the reload button of the error page; showErrorViewPage hands this activity
            // to switchErrorStateWithLayout together with rl_content. The retry asks for the same
            // page again, since pageIndex only moves in showList.
            case R.id.btn_err_reload:
                hideErrorViews();
                getListData();
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Empties the rows and tells the adapter before page 0 is fetched, so old rows do not stay
        // beside the new first page. resetDataNo lets load-more work again after an earlier
        // no-more-data state.
        pageIndex = 0;
        dataList.clear();
        integralAdapter.notifyDataSetChanged();
        resetDataNo();
        getListData();
    }

    @Override
    public void refreshDataError() {
        // Ends refresh and load-more in the failed state. pageIndex is left unchanged, so the next
        // load-more asks for the same page.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataFinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataNo() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // The empty view shows only when the first result holds nothing; a later short page only
        // stops load-more.
        if (dataList.size() == 0){
            setEmptyView(integralAdapter, recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorViewPage(int errorType) {
        switchErrorStateWithLayout(errorType, this, relativeLayout);
    }

    @Override
    public void showList(List<IntegralBean.DataDetailRespons> list) {
        integralAdapter.addData(list);
        pageIndex++;
    }

    @Override
    public void showIntegral(IntegralBean.IntegralInfoDetailRespons data) {
        // A null summary leaves the label-only text set in initIntegralList.
        if (data != null){
            currentIntegral.setText(getString(R.string.current_integral)+"\n"+ CommonUtils.getString(data.getTotal_integral()));
            totalIntegral.setText(getString(R.string.total_integral)+"\n"+CommonUtils.getString(data.getGet_total_integral()));
            consumeInegral.setText(getString(R.string.consum_integral)+"\n"+CommonUtils.getString(data.getUse_total_integral()));
        }
    }
}
