/*
 * Shows one channel's detail items as a paged list, with pull-to-refresh and load-more driven by a
 * presenter. initViews builds the adapter over the shared dataList and registers this fragment as
 * the refresh, load-more and item-click listener. initData reads the channel id and starts an
 * automatic refresh. onRefresh resets the page state and requests page 0. The presenter then
 * reports back through showList, which appends rows and advances pageIndex, and through the
 * refreshData callbacks, which end the header or footer animation. Tapping a row opens a news
 * detail screen.
 */
package com.melrivo.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.bean.ChannelDetailBean;
import com.melrivo.app.contract.ChannelDetailContract;
import com.melrivo.app.presenter.ChannelDetailPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.melrivo.app.view.adapter.GeneralRecyclerViewAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

public class GeneralRecyclerViewFragment extends BaseMvpFragment<ChannelDetailContract.View2, ChannelDetailPresenter> implements ChannelDetailContract.View2, BaseQuickAdapter.OnItemClickListener,View.OnClickListener,OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    /**
     * The adapter is built over dataList itself, so clearing or checking dataList affects the rows
     * the adapter shows.
     */
    private GeneralRecyclerViewAdapter adapter;
    /**
     * Stays null when the fragment was made without arguments, because only initData sets it.
     */
    private Integer channelId;

    /**
     * Zero-based index of the next page to request. For example, after two successful pages it is
     * 2, so the next load-more asks for page 2 with 10 rows.
     */
    private int pageIndex = 0;
    List<ChannelDetailBean.DataDetailRespons> dataList = new ArrayList<>();

    public static GeneralRecyclerViewFragment newInstance() {
        return new GeneralRecyclerViewFragment();
    }
    /**
     * The id is stored under "channel_id", the same key initData reads back. The no-argument
     * newInstance leaves arguments null, so no load starts on its own.
     */
    public static GeneralRecyclerViewFragment newInstance(Integer channelId) {
        GeneralRecyclerViewFragment generalRecyclerViewFragment = new GeneralRecyclerViewFragment();
        Bundle args = new Bundle();
        args.putSerializable("channel_id", channelId);
        generalRecyclerViewFragment.setArguments(args);
        return generalRecyclerViewFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_general_recyclerview;
    }

    @Override
    protected void initViews() {
        // Hands the error container and the content layout to the base class, which
        // showErrorViewPage and the reload path rely on.
        addErrorViews(frameLayout, relativeLayout);
        initRecyclerView();
    }

    private void initRecyclerView(){
        adapter = new GeneralRecyclerViewAdapter(dataList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        //加载刷新头
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        //监听刷新
        smartRefreshLayout.setOnRefreshListener(this);
        //监听加载更多
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        Bundle args = getArguments();
        if (args != null) {
            // The refresh goes through onRefresh and then getDataList, so without arguments the
            // list is never loaded automatically.
            smartRefreshLayout.autoRefresh();
            channelId = (Integer)args.getSerializable("channel_id");
        }
    }
    /**
     * 获取渠道详情列表
     *
     */
    @Override
    public void getDataList(){
        // Requests page pageIndex with a page size of 10 for this channel, passing the role type
        // stored under "role_type" in the "taxi_sp" preferences.
        presenter.getDataByChannel(
                pageIndex,
                10,
                channelId,
                SPUtils.getInstance("taxi_sp").getInt("role_type"));
    }
    /**
     * 列表渲染
     *
     * @param dataBeans 列表数据
     */
    @Override
    public void showList(List<ChannelDetailBean.DataDetailRespons> dataBeans) {
        // Appends rather than replaces, and advances the page so the next load-more fetches the
        // following page.
        adapter.addData(dataBeans);
        pageIndex++;
    }

    @Override
    public void refreshDataFinish() {
        // Both are ended because this one callback serves both refresh and load-more requests.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false ends the animations as failed rather than successful.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void refreshDataNo() {
        //将此刷新布局的NoMoreData状态设置为true(Footer就不会再触发加载事件)
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // The empty view appears only when nothing at all has loaded. If earlier pages exist they
        // stay, and only the footer stops.
        if (dataList.size() == 0) {
            setEmptyView(adapter,recyclerView);
        }
    }

    @Override
    public void resetDataNo() {
        //将此刷新布局的NoMoreData状态重置(Footer可以继续触发加载事件)
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void showErrorViewPage(int mState) {
        // Passing this makes the reload button's clicks arrive at onClick.
        switchErrorState(mState, this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data, which is dataList, so the cast matches the list's
        // element type.
        ChannelDetailBean.DataDetailRespons d = (ChannelDetailBean.DataDetailRespons) adapter.getData().get(position);
        String httpUrl = "http://app.newsportal.example/taxi/appnews/" + d.getDataId();
        String linkUrl = d.getLink_path();
        Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
        // Both the id-based URL and the item's own link path go to CommonUtils.getNewsUrl, and its
        // result is sent as news_url.
        intent.putExtra("news_url",CommonUtils.getNewsUrl(httpUrl,linkUrl));
        intent.putExtra("news_id",d.getDataId());
        intent.putExtra("news_type",1);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_err_reload:
                hideErrorViews();
                // Retries the current pageIndex, which only advances on success, so the failed
                // page is requested again.
                getDataList();
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Asks for pageIndex, which showList has already moved past the last page loaded.
        getDataList();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Order matters: reset the page, empty the list, and redraw the now-empty adapter. Then
        // clear the no-more-data flag so the footer can load again, and finally fetch page 0.
        pageIndex = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        getDataList();
    }

    @Override
    public ChannelDetailPresenter initPresenter() {
        return new ChannelDetailPresenter();
    }

}
