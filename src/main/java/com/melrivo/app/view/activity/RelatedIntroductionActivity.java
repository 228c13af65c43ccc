/*
 * Paged list of related-introduction articles with pull-to-refresh and load-more. A refresh resets
 * the page to 0, empties the list and asks the presenter for page pageIndex, passing the fixed
 * arguments 10 and 3 and the stored role type. The presenter answers through showList, which
 * appends rows and advances the page. It also uses the refreshData callbacks, which end the
 * refresh or load-more animation or mark the end of the data. Tapping a row opens
 * NewsDetailsActivity for that article. The error page's reload button retries the current page.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.bean.TaxiClassRoomBean;
import com.melrivo.app.contract.TaxiClassRoomContract;
import com.melrivo.app.presenter.TaxiClassRoomPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.adapter.TaxiClassRoomAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class RelatedIntroductionActivity extends BaseMvpActivity<TaxiClassRoomContract.View2, TaxiClassRoomPresenter> implements TaxiClassRoomContract.View2, View.OnClickListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener, com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Shared with the adapter, which is built on this same list. onRefresh clears it in place, and
     * the adapter shows the change after notifyDataSetChanged.
     */
    List<TaxiClassRoomBean.DataDetailRespons> dataList = new ArrayList<>();
    private TaxiClassRoomAdapter adapter;
    /**
     * The next page to request. It is set to 0 on refresh and incremented once for each page that
     * showList receives.
     */
    private int pageIndex = 0;//页码,从0开始

    //初始化recycler view和刷新控件
    private void initRecyclerAndRefresh() {
        adapter = new TaxiClassRoomAdapter(dataList,  this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        // autoRefresh triggers onRefresh, so the first page loads without a separate call.
        smartRefreshLayout.autoRefresh();//自动刷新
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getString(R.string.related_introduction));
        addErrorViews(frameLayout, relativeLayout);
        initRecyclerAndRefresh();
    }

    @Override
    public TaxiClassRoomPresenter initPresenter() {
        return new TaxiClassRoomPresenter();
    }

    //获取列表数据
    public void getListData() {
        // The role type is read from the taxi_sp preferences; with the key absent, SPUtils returns
        // -1.
        presenter.getListMessage(pageIndex, 10, 3, SPUtils.getInstance("taxi_sp").getInt("role_type"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_related_introduction;
    }

    @Override
    public void showErrorViewPage(int errorPageType) {
        switchErrorState(errorPageType, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reload retries with the current pageIndex. After a failed first page it asks for
            // page 0 again; after two loaded pages it asks for page 2.
            case R.id.btn_err_reload:
                hideErrorViews();
                getListData();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data, which is the same list as dataList, at the
        // tapped position.
        TaxiClassRoomBean.DataDetailRespons dataDetailRespons = (TaxiClassRoomBean.DataDetailRespons) adapter.getData().get(position);
        String news_url = "http://app.provider.example/taxi/appnews/" + dataDetailRespons.getDataId();
        String link_po = dataDetailRespons.getLink_path();
        Intent intent = new Intent(this, NewsDetailsActivity.class);
        // Both the id-based page address and the item's link path go to CommonUtils.getNewsUrl,
        // and its result is passed on as news_url.
        intent.putExtra("news_url",  CommonUtils.getNewsUrl(news_url, link_po));
        intent.putExtra("news_id", dataDetailRespons.getDataId());
        intent.putExtra("news_type", 1);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        // Load-more requests the current pageIndex, which already points one past the last page
        // shown.
        getListData();//调用获取消息列表接口
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        pageIndex = 0;
        // Clearing before the request stops old rows from being duplicated when page 0 is appended
        // again. resetDataNo re-enables load-more after an earlier no-more-data state.
        dataList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        getListData();//调用获取消息列表接口
    }

    @Override
    public void refreshDataError() {
        // Both operations are marked as failed. pageIndex stays put, so the next load-more retries
        // the same page.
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
        // Closes load-more with the no-more-data state, which blocks further load-more until
        // resetDataNo runs on the next refresh. The empty view appears only if nothing was loaded
        // at all.
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        //没有数据，显示空页面
        if (dataList.size() == 0) {
            setEmptyView(adapter, recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showList(List<TaxiClassRoomBean.DataDetailRespons> dataList) {
        adapter.addData(dataList);
        // pageIndex advances by one per call however many items came back, so an empty page still
        // moves it from 2 to 3.
        pageIndex++;
    }

}
