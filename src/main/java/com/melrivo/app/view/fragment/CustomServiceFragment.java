/*
 * Shows a paged list of customer service entries with pull-to-refresh, load-more, an advert footer
 * and a search button. Each refresh or load-more calls requestList, which asks the presenter for
 * page pageIndex with ten rows. The presenter answers through showList, the refreshData callbacks
 * and showErrorViewPage. pageIndex advances only when a page brings rows. The first showList also
 * triggers one advert request, whose result showAdList renders as centered text lines in a footer.
 */
package com.melrivo.app.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.bean.AdvertyBean;
import com.melrivo.app.bean.entitiy.CustomServiceBean;
import com.melrivo.app.contract.CustomServiceContract;
import com.melrivo.app.presenter.AdvertPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.SearchActivity;
import com.melrivo.app.view.adapter.CustomServiceAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服咨询
 */
public class CustomServiceFragment extends BaseMvpFragment<CustomServiceContract.View2, AdvertPresenter> implements CustomServiceContract.View2, OnRefreshListener, View.OnClickListener, OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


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
    @BindView(R.id.tv_home_search)
    TextView tvHomeSearch;


    private CustomServiceAdapter adapter;
    /**
     * Zero-based index of the next page to request; it is reset to 0 on refresh and incremented
     * once per non-empty page.
     */
    private int pageIndex = 0;
    List<CustomServiceBean.DataDetailRespons> dataList = new ArrayList<>();
    /**
     * Stays true until the first showList, which is the only call that requests adverts.
     */
    private boolean firstLoad = true;
    /**
     * Holds the ad container of the most recently created footer; showAdList appends its text
     * views here.
     */
    private LinearLayout adFooter;


    /**
     * 创建广告
     */
    private View createAdFooter() {
        View footerView = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_view_footer, null);
        adFooter = footerView.findViewById(R.id.ll_custome_service_ad);
        return footerView;
    }

    /*
     * 请求列表
     */
    private void requestList() {
        // Requests ten rows of page pageIndex, filtered by the role_type integer saved in the
        // taxi_sp preferences.
        presenter.getListMessage(pageIndex, 10, SPUtils.getInstance("taxi_sp").getInt("role_type"));

    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The adapter is built on the fragment's dataList, which onRefresh clears before asking
        // for page 0.
        adapter = new CustomServiceAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
    }


    public static Fragment newInstance() {
        return new CustomServiceFragment();
    }

    /**
     * 布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_service;
    }

    /**
     * 初始化界面
     */
    @Override
    protected void initViews() {
        titleLeft.setText(getResources().getString(R.string.customer_service));
        tvHomeSearch.setVisibility(View.VISIBLE);
        addErrorViews(frameLayout, relativeLayout);
        initRecyclerView();
        tvHomeSearch.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // autoRefresh reaches onRefresh through the listener set in initRecyclerView, so it relies
        // on initViews having run first.
        smartRefreshLayout.autoRefresh();
    }

    @Override
    public AdvertPresenter initPresenter() {
        return new AdvertPresenter();
    }

    @Override
    public void refreshDataNo() {
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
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
        // Passing false ends both the refresh and the load-more as failed, so the header and
        // footer show failure rather than success.
        smartRefreshLayout.finishLoadMore(false);
        smartRefreshLayout.finishRefresh(false);
    }

    @Override
    public void showErrorViewPage(int errorType) {
        switchErrorState(errorType, this);
    }

    @Override
    public void showList(List<CustomServiceBean.DataDetailRespons> dataList) {
        // A null or empty page is treated as the end of the list: pageIndex stays where it is and
        // load-more is switched off.
        if (dataList != null && dataList.size() > 0) {
            adapter.addData(dataList); //做判空处理
            pageIndex++;
        } else {
            refreshDataNo();
        }
        // Runs on the first showList whether or not any rows arrived, so adverts are requested
        // once per fragment instance.
        if (firstLoad) {
            presenter.getAdvertyContent();//加载广告
            firstLoad = false;
        }

    }

    /**
     * 显示广告
     */
    @Override
    public void showAdList(List<AdvertyBean.DataDetailRespons> contentList) {
        // Each call adds a new footer; adFooter then points at the newest one, which receives
        // every text line below.
        adapter.addFooterView(createAdFooter());
        // All text lines share this one params object: full width, centered, with a 6 dp top
        // margin converted to pixels.
        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (contentList != null && contentList.size() > 0) {
            for (int i = 0; i < contentList.size(); i++) {
                String content = contentList.get(i).getContent();
                TextView textView = new TextView(getActivity());
                adParams.gravity = Gravity.CENTER;
                adParams.setMargins(0, CommonUtils.dip2px(getActivity(), 6), 0, 0);
                textView.setText(CommonUtils.getString(content));
                textView.setGravity(Gravity.CENTER);
                textView.setLayoutParams(adParams);
                textView.setTextColor(getResources().getColor(R.color.white));
                adFooter.addView(textView);
            }
        }
    }


    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reloading from the error page hides the error views and retries the current page
            // without resetting pageIndex.
            case R.id.btn_err_reload:
                hideErrorViews();
                requestList();
                break;
            case R.id.tv_home_search://搜索
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("search_from",1);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.retech_page_from_bottom, R.anim.retech_page_stay);//从底部进入activity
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
        // Order matters here. pageIndex returns to 0, and the old rows are cleared and redrawn
        // before the request, so page 0 replaces the previous list instead of being appended to
        // it. resetDataNo also re-enables load-more after an earlier end of list.
        pageIndex = 0;
        dataList.clear();
        adapter.notifyDataSetChanged();
        resetDataNo();
        requestList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
