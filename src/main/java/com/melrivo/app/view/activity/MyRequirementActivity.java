/*
 * Lists the user's requirements ten at a time with pull-to-refresh and load-more, opens a detail
 * screen on tap and a release screen from the title bar. A refresh resets the page counter and the
 * list, then asks RequirementListPresenter for page 0. Each batch delivered to showList is
 * appended and advances the counter, so load-more asks for the next page. The refreshData
 * callbacks end the refresh or load-more animation, and an EventBus subscription updates one row's
 * status while the screen is alive.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.MyRequirementBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.MyRequirementContract;
import com.melrivo.app.presenter.RequirementListPresenter;
import com.melrivo.app.view.adapter.MyRequirementAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRequirementActivity extends BaseMvpActivity<MyRequirementContract.View2, RequirementListPresenter> implements MyRequirementContract.View2,
        View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.framelayout)
    FrameLayout frameLayout;

    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Handed to the adapter in initRecyclerView; onRefresh clears it and refreshDataNo checks it
     * for emptiness.
     */
    List<MyRequirementBean.DataDetailRespons> requirements = new ArrayList<>();

    private MyRequirementAdapter requirementAdapter;

    /**
     * Zero-based index of the next page to request: 0 after a refresh, plus one for each batch
     * received.
     */
    private int page = 0;

    @Override
    public RequirementListPresenter initPresenter() {
        return new RequirementListPresenter();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requirementAdapter = new MyRequirementAdapter(requirements,this);
        recyclerView.setAdapter(requirementAdapter);
        requirementAdapter.setOnItemClickListener(this);

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Both listeners must be set before initViews calls autoRefresh, which triggers onRefresh.
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    private void getListData() {
        // Requests page number page, with a page size of 10, for the current user.
        presenter.getListMessage(UserManager.getUserId(), page, 10);
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy; without the pair the bus would keep
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        setLeftBackView();
        setRightImage(R.mipmap.add,this);
        setCenterTitleName(getResources().getString(R.string.my_requirement));
        addErrorViews(frameLayout,relativeLayout);
        initRecyclerView();
        // Starts the first load through onRefresh, so page 0 is fetched with the list already
        // empty.
        smartRefreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Integer position){
        requirements.get(position).setDemand_sta("3");
        requirements.get(position).setDic_demand_sta(getString(R.string.enter2));
        requirementAdapter.notifyItemChanged(position);
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_right_back:
                startActivity(new Intent(this, ReleaseRequirementActivity.class));
                break;
            // After an error, the reload button hides the error views and asks again for the
            // current page, which a failed request left unchanged.
            case R.id.btn_err_reload:
                hideErrorViews();
                getListData();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MyRequirementBean.DataDetailRespons dataDetailRespons = (MyRequirementBean.DataDetailRespons)adapter.getData().get(position);
        String demand_tickling_id = dataDetailRespons.getDemand_tickling_id();
        String demand_id = dataDetailRespons.getDemand_id();
        Intent intent = new Intent(this, RequirementDetailActivity.class);
        intent.putExtra("demand_tickling_id", demand_tickling_id);
        intent.putExtra("demand_id", demand_id);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The counter and list are reset and the no-more-data flag is cleared before page 0 is
        // requested. This order keeps a new batch from being appended to stale rows and lets
        // load-more work again.
        page = 0;
        requirements.clear();
        requirementAdapter.notifyDataSetChanged();
        resetDataNo();
        getListData();
    }

    @Override
    public void refreshDataError(){
        // Ends whichever of refresh or load-more is running, marked as failed; page is left as it
        // was, so a retry repeats it.
        smartRefreshLayout.finishRefresh(false);
        smartRefreshLayout.finishLoadMore(false);
    }

    @Override
    public void refreshDataFinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataNo(){
        // Stops further load-more; if nothing at all was loaded, the adapter shows the empty view
        // instead.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        if(requirements.size() == 0){
            setEmptyView(requirementAdapter,recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorViewPage(final int state){
        switchErrorState(state,this);
    }

    @Override
    public void showList(List<MyRequirementBean.DataDetailRespons> data) {
        // Appends the batch and moves to the next page: after two batches page is 2, so load-more
        // requests the third page of ten.
        requirementAdapter.addData(data);
        page++;
    }

    @Override
    public void showLoading(String title) {
        baseShowLoading(title);
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showLoading(int resId) {
        baseShowLoading(getString(resId));
    }

    @Override
    public void showToast(int resId) {
        baseShowToast(getString(resId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_requirement;
    }

    @Override
    public Context getMContext() {
        return this;
    }
}
