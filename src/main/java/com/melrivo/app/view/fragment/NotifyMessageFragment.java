/*
 * Shows one channel of notification messages as a paged list with pull-to-refresh and load-more,
 * backed by NotifyChannelPresenter. Pull-to-refresh resets paging and asks for page 0. Each page
 * that arrives goes through showList, which adds it to the adapter and advances pageNo, so
 * load-more asks for the next page. Tapping an item opens the detail screen with its position. A
 * later EventReadMessage for that channel and position sets that row's state to 1. A "one key
 * read" button appears after the first page, except on channel 2, and updateView sets state 1 on
 * every loaded row.
 */
package com.melrivo.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.bean.EventReadMessage;
import com.melrivo.app.bean.NotifyMessageBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.NotifyChannelContract;
import com.melrivo.app.presenter.NotifyChannelPresenter;
import com.melrivo.app.view.activity.NotifyMessageDetailActivity;
import com.melrivo.app.view.adapter.NotifyMessageRecyclerViewAdapter;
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

/**
 * 系统通知
 **/
public class NotifyMessageFragment extends BaseMvpFragment<NotifyChannelContract.View2, NotifyChannelPresenter> implements NotifyChannelContract.View2, View.OnClickListener, OnRefreshListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tv_one_key_read)
    TextView tvOneKeyRead;
    private NotifyMessageRecyclerViewAdapter adapter;

    /**
     * Read from the arguments in initData. It is sent with every request and compared with
     * incoming events.
     */
    private Integer channelId;
    /**
     * The next page to request. It goes up by one only when a page arrives, so a failed request
     * leaves it unchanged and a retry asks for the same page.
     */
    private int pageNo = 0;

    /**
     * Handed to the adapter in initList. refreshDataNo, updateView and the read event check this
     * list for size and rows.
     */
    List<NotifyMessageBean.DataDetailRespons> dataList = new ArrayList<>();


    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

    @Override
    public void showLoading(int res) {
        baseShowLoading(getString(res));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    public void showToast(int res) {
        baseShowToast(getString(res));
    }

    @Override
    public void showErrorViewPage(int errorViewType) {
        switchErrorState(errorViewType, this);
    }

    @Override
    public void getDataList() {
        // The page size is fixed at 10. For example, after two pages have arrived pageNo is 2, so
        // the next call asks for the third page.
        presenter.getDataByChannel(pageNo, 10, UserManager.getUserId(), channelId);
    }

    @Override
    public void showList(List<NotifyMessageBean.DataDetailRespons> data) {
        adapter.addData(data);
        // A page that arrives empty still raises pageNo.
        pageNo++;
        // pageNo is 1 only right after the first page since the last refresh, so the button is set
        // up once per refresh.
        if (pageNo == 1) {
            if (channelId!=2){
                tvOneKeyRead.setVisibility(View.VISIBLE);
                tvOneKeyRead.setOnClickListener(this);
            }
        }
    }

    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notify_message;
    }

    @Override
    protected void initViews() {
        addErrorViews(frameLayout, relativeLayout);
        initList();
    }

    @Override
    protected void initData() {
        // Without arguments no refresh starts, channelId stays null and the event subscription is
        // skipped.
        Bundle args = getArguments();
        if (args != null) {
            // autoRefresh runs onRefresh, which performs the first load.
            smartRefreshLayout.autoRefresh();
            channelId = (Integer) args.getSerializable("channel_id");
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The reload button belongs to the error view that switchErrorState installs with this
            // fragment as its click listener. It retries the current pageNo.
            case R.id.btn_err_reload:
                hideErrorViews();
                getDataList();
                break;
            case R.id.tv_one_key_read:
                presenter.setOneKeyRead(UserManager.getUserId(), channelId);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the adapter's data at the tapped position.
        String messageId = ((NotifyMessageBean.DataDetailRespons) adapter.getData().get(position)).getMessageId();
        Intent intent = new Intent(getActivity(), NotifyMessageDetailActivity.class);
        intent.putExtra("notify_id", messageId);
        intent.putExtra("notify_type", channelId);
        // The position is passed along so that a later EventReadMessage can point back at this row
        // of dataList.
        intent.putExtra("notify_position", position);
        startActivity(intent);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        getDataList();
    }

    @Override
    public void resetDataNo() {
        smartRefreshLayout.resetNoMoreData();
    }

    @Override
    public void refreshDataNo() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
        // With nothing loaded, the adapter shows its empty view in place of a bare list.
        if (dataList.size() == 0){
            setEmptyView(adapter,recyclerView);
        }
    }

    @Override
    public void refreshDataFinish() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    @Override
    public void refreshDataError() {
        // Passing false finishes both animations as failed, not as successful.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page counter is reset and the rows are cleared before the fetch. Otherwise the new
        // page 0 would be appended after the old rows.
        pageNo = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        // This clears any earlier "no more data" state so that load-more works again after a
        // refresh.
        resetDataNo();
        getDataList();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        adapter = new NotifyMessageRecyclerViewAdapter(dataList, getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }

    public static NotifyMessageFragment newInstance(int channelId) {
        NotifyMessageFragment fragment = new NotifyMessageFragment();
        Bundle bundle = new Bundle();
        // The int is boxed to Integer and stored as a Serializable. initData casts it back to
        // Integer.
        bundle.putSerializable("channel_id", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public NotifyChannelPresenter initPresenter() {
        return new NotifyChannelPresenter();
    }

    @Override
    public void updateView() {
        // Sets state 1 on every loaded row and redraws the list. Does nothing when no rows are
        // loaded yet.
        if (adapter != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setState(1);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageReadEventMainThread(EventReadMessage event){
        if (dataList!=null&&dataList.size()>0&&adapter!=null){//避免空列表
            if (event!=null){
                if (event.getChannel()==channelId){
                    // The event's position is used directly as an index into dataList.
                    dataList.get(event.getPostion()).setState(1);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
