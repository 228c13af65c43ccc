/*
 * Shows a paged list. initListView wires the adapter and the refresh layout, then calls
 * autoRefresh, whose onRefresh resets paging and requests page 0. Each page the presenter hands to
 * showList is appended and advances pageNo, and load-more asks for the next page. The presenter
 * closes a refresh or load-more through refreshDataFinish, refreshDataError or refreshDataNo;
 * refreshDataNo also shows an empty view when nothing has loaded. Tapping a row opens
 * NewsDetailsActivity for that item.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 班课
 *
 */
public class TaxiClassRoomActivity extends BaseMvpActivity<TaxiClassRoomContract.View2, TaxiClassRoomPresenter> implements TaxiClassRoomContract.View2,
        View.OnClickListener, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Handed to the adapter at construction. onRefresh clears it, and refreshDataNo checks it
     * before showing the empty view.
     */
    List<TaxiClassRoomBean.DataDetailRespons> dataList = new ArrayList<>();
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TaxiClassRoomAdapter listAdapter;
    /**
     * The next page to request, starting at 0. For example, after two pages arrive it is 2, so
     * load-more asks for page 2. onRefresh sets it back to 0.
     */
    private int pageNo = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_taxi_class_room;
    }

    @Override
    public TaxiClassRoomPresenter initPresenter() {
        return new TaxiClassRoomPresenter();
    }

    @Override
    protected void initViews() {
        setLeftBackView();
        setCenterTitleName(getResources().getString(R.string.taxi_class_room));
        addErrorViews(frameLayout, relativeLayout);
        initListView();
    }

    @Override
    public void showErrorViewPage(int type) {
        switchErrorState(type, this);
    }

    @Override
    public void showList(List<TaxiClassRoomBean.DataDetailRespons> dataList) {
        // Appends rather than replaces, and advances pageNo even when the page holds no rows.
        listAdapter.addData(dataList);
        pageNo++;
    }

    /**
     * 请求列表数据
     */
    public void getListData() {
        // The current pageNo goes with the fixed arguments 10 and 6 and the role_type int stored
        // in the taxi_sp preferences.
        presenter.getListMessage(pageNo, 10, 6, SPUtils.getInstance("taxi_sp").getInt("role_type"));
    }

    /**
     * 初始化列表
     */
    private void initListView() {
        listAdapter = new TaxiClassRoomAdapter(dataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(this));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        smartRefreshLayout.autoRefresh();//第一次进入触发自动刷新
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_err_reload:
                hideErrorViews();
                // A retry asks for the current pageNo, so after a failed first load it repeats
                // page 0.
                getListData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's own data at the tapped position.
        TaxiClassRoomBean.DataDetailRespons picDetail = (TaxiClassRoomBean.DataDetailRespons) adapter.getData().get(position);
        String path1 = "http://app.example/taxi/appnews/" + picDetail.getDataId();
        String path = picDetail.getLink_path();
        Intent intent = new Intent(this, NewsDetailsActivity.class);
        // CommonUtils.getNewsUrl receives both the address built from the data id and the item's
        // link path, and returns the URL to open. The data id and news_type 1 travel with it.
        intent.putExtra("news_url", CommonUtils.getNewsUrl(path1, path));
        intent.putExtra("news_id", picDetail.getDataId());
        intent.putExtra("news_type", 1);
        startActivity(intent);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Order matters. Paging and the list are reset and the adapter is told before the new
        // request, and the no-more-data state is cleared so load-more works again after the end
        // was reached.
        pageNo = 0;
        dataList.clear();
        listAdapter.notifyDataSetChanged();
        resetDataNo();
        getListData();
    }

    @Override
    public void refreshDataError() {
        // Both ends are closed as failed, because either a refresh or a load-more may be the one
        // in flight.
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
        // The empty view only replaces the list when no page has added any rows.
        if (dataList.size() == 0)
            setEmptyView(listAdapter, recyclerView);
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }
}
