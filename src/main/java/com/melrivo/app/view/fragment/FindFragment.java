/*
 * Shows a paged list of article entries with pull-to-refresh and load-more, and opens each tapped
 * entry in NewsDetailsActivity. requestList asks the presenter for page pageIndex with ten rows,
 * and the results arrive through showList. refreshDataNo, refreshDataFinish and refreshDataError
 * settle the refresh layout, and refreshDataNo also shows an empty view when nothing has loaded.
 * The list is rendered by TaxiClassRoomAdapter.
 */
package com.melrivo.app.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.bean.TaxiClassRoomBean;
import com.melrivo.app.contract.TaxiClassRoomContract;
import com.melrivo.app.presenter.TaxiClassRoomPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.melrivo.app.view.adapter.TaxiClassRoomAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseMvpFragment<TaxiClassRoomContract.View2, TaxiClassRoomPresenter> implements TaxiClassRoomContract.View2, View.OnClickListener, OnRefreshListener
        , OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.title_left)
    TextView titleLeft;

    private TaxiClassRoomAdapter adapter;
    List<TaxiClassRoomBean.DataDetailRespons> dataList = new ArrayList<>();
    /**
     * Zero-based index of the next page; onRefresh resets it and each showList advances it.
     */
    private int pageIndex = 0;

    /*
     * 请求列表
     */
    private void requestList() {
        // Asks for ten rows per page; the 5 and the role_type read from the taxi_sp preferences
        // are passed to the presenter unchanged.
        presenter.getListMessage(pageIndex, 10, 5, SPUtils.getInstance("taxi_sp").getInt("role_type"));

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        adapter = new TaxiClassRoomAdapter(dataList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Row taps come to this fragment, and refresh and load-more are routed back here as well.
        adapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }


    public static FindFragment newInstance() {
        return new FindFragment();
    }


    /**
     * 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        titleLeft.setText(getResources().getString(R.string.find));
        addErrorViews(frameLayout, relativeLayout);
        initRecyclerView();

    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Starts the first load through onRefresh, so initViews must already have registered the
        // listeners.
        smartRefreshLayout.autoRefresh();

    }


    @Override
    public TaxiClassRoomPresenter initPresenter() {
        return new TaxiClassRoomPresenter();
    }

    @Override
    public void showErrorViewPage(int errorType) {
        switchErrorState(errorType, this);
    }

    @Override
    public void refreshDataNo() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // Checks the fragment's dataList field, the list handed to the adapter, so the empty view
        // appears only when no rows are held.
        if(dataList.size()==0){//设置默认提示
            setEmptyView(adapter,recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void refreshDataFinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false marks both the refresh and the load-more as failed in the refresh layout.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showList(List<TaxiClassRoomBean.DataDetailRespons> dataList) {//界面赋值
        // The parameter shadows the dataList field. Rows are appended through the adapter, and
        // pageIndex advances on every call, even for an empty page.
        adapter.addData(dataList);
        pageIndex++;
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Retries the current page after hiding the error views; pageIndex is left unchanged.
            case R.id.btn_err_reload:
                hideErrorViews();
                requestList();
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        requestList();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting pageIndex, clearing the old rows and re-enabling load-more all happen before
        // the request, so page 0 replaces the list instead of extending it.
        pageIndex = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        requestList();
    }

    /**
     * item 点击事件
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the entry at the tapped position from the adapter's data. Its id is appended to
        // the base news URL and passed with link_path to CommonUtils.getNewsUrl, whose result
        // becomes news_url.
        TaxiClassRoomBean.DataDetailRespons data = (TaxiClassRoomBean.DataDetailRespons) adapter.getData().get(position);
        //加载详情页面
        String baseNewsUrl = "http://app.example/taxi/appnews/";
        String urlId = data.getDataId() + "";
        String newsUrl = data.getLink_path();
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        intent.putExtra("news_url", CommonUtils.getNewsUrl(baseNewsUrl + urlId, newsUrl));
        intent.putExtra("news_id", data.getDataId());
        intent.putExtra("news_type", 1);//资讯类型新闻 1
        startActivity(intent);
    }
}
