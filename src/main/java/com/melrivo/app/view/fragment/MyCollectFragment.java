/*
 * Shows the current user's saved items of one kind (news, projects or products), chosen by the
 * channel id given to newInstance. initViews reads that id and creates only the matching list and
 * adapter. getDataList then calls the matching presenter method. The presenter replies through the
 * matching show…CollectList method, through showRecyclerViewEmpty, or through showErrorViewPage.
 * Tapping a row opens a detail screen chosen by the adapter's class. Loading and toast requests
 * are passed on to the base fragment.
 */
package com.melrivo.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.contract.CollectionListContract;
import com.melrivo.app.bean.HomeSearchBean;
import com.melrivo.app.bean.ProductCollectBean;
import com.melrivo.app.bean.ProjectChanceBean;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.presenter.CollectPresenter;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.melrivo.app.view.activity.ProjectDetailActivity;
import com.melrivo.app.view.activity.ShopDetailsActivity;
import com.melrivo.app.view.adapter.HomeSearchAdapter;
import com.melrivo.app.view.adapter.ProductCollectAdapter;
import com.melrivo.app.view.adapter.ProjectChanceAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 我的收藏
 */
public class MyCollectFragment extends BaseMvpFragment<CollectionListContract.View2,CollectPresenter> implements CollectionListContract.View2, View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    /**
     * Each instance creates only one of the three adapters, the one matching channelId. The other
     * adapters and their lists stay null.
     */
    private HomeSearchAdapter newsAdapter;//新闻
    List<HomeSearchBean.ListDetailRespons> newsList;
    List<ProjectChanceBean.DataDetailRespons> projectList;
    List<ProductCollectBean.DataBean> productList;
    private ProductCollectAdapter productAdapter;//产品
    private ProjectChanceAdapter projectAdapter;//项目
    private String channelId;

    public static MyCollectFragment newInstance(String channelId) {
        MyCollectFragment fragment = new MyCollectFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable and read back in initViews with getSerializable and a String
        // cast, so both sides must change together.
        bundle.putSerializable("channel_id", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getDataList() {
        // Calling equals on the literal means a null channelId, or any value other than "1", "2"
        // or "3", sends no request.
        if ("1".equals(channelId)){
            presenter.getNewsCollectList(UserManager.getUserId(),channelId);
        }else if ("2".equals(channelId)){
            presenter.getProjectCollectList(UserManager.getUserId(),channelId);
        }else if ("3".equals(channelId)){
            presenter.getProductCollectList(UserManager.getUserId(),channelId);
        }
    }

    @Override
    public Context getMContext() {
        // Returns the hosting activity, which is null while the fragment is not attached.
        return getActivity();
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showErrorViewPage(int type) {
        switchErrorState(type, this);
    }

    @Override
    public void showNewsCollectList(List<HomeSearchBean.ListDetailRespons> list) {
        // Appends the batch to the rows the adapter already holds.
        newsAdapter.addData(list);
    }

    @Override
    public void showProductCollectList(List<ProductCollectBean.DataBean> list) {
        productAdapter.addData(list);
    }

    @Override
    public void showProjectCollectList(List<ProjectChanceBean.DataDetailRespons> list) {
        projectAdapter.addData(list);
    }

    @Override
    public void showRecyclerViewEmpty(int channelId) {
        // The channel arrives here as an int rather than the String field. Any value other than 1
        // or 2 picks the product adapter.
        if (channelId==1){
            setEmptyView(newsAdapter,recyclerView);
        }else if (channelId==2){
            setEmptyView(projectAdapter,recyclerView);
        }else {
            setEmptyView(productAdapter,recyclerView);
        }
    }

    @Override
    public void showToast(String msg) {
        baseShowToast(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_collect;
    }

    @Override
    protected void initViews() {
        addErrorViews(frameLayout, relativeLayout);
        // getArguments is dereferenced directly, so arguments must be set, as newInstance does.
        // channelId has to be set here before getDataList can pick a request.
        channelId = (String) getArguments().getSerializable("channel_id");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        if ("1".equals(channelId)){
            newsList = new ArrayList<>();
            newsAdapter = new HomeSearchAdapter(newsList,getActivity());
            recyclerView.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener(this);
        }else if ("2".equals(channelId)){
            projectList = new ArrayList<>();
            projectAdapter = new ProjectChanceAdapter(projectList);
            recyclerView.setAdapter(projectAdapter);
            projectAdapter.setOnItemClickListener(this);
        }else if ("3".equals(channelId)){
            productList = new ArrayList<>();
            productAdapter = new ProductCollectAdapter(productList);
            recyclerView.setAdapter(productAdapter);
            productAdapter.setOnItemClickListener(this);
        }
    }

    @Override
    protected void initData() {
        getDataList();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_err_reload) {
            hideErrorViews();
            getDataList();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The branch depends on the adapter's runtime class, not on channelId. Each row is cast to
        // the bean type that this adapter holds.
        if (adapter instanceof HomeSearchAdapter){
            HomeSearchBean.ListDetailRespons newsBean = (HomeSearchBean.ListDetailRespons) adapter.getData().get(position);
            String link_path = newsBean.getLink_path();
            // The detail address is built from the news id and passed with link_path to
            // CommonUtils.getNewsUrl, which returns the URL to open.
            String mUrl = "http://app.example/taxi/appnews/" + newsBean.getT_n_id();
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
            intent.putExtra("news_url", CommonUtils.getNewsUrl(mUrl, link_path));
            intent.putExtra("news_id", newsBean.getT_n_id());
            intent.putExtra("news_type", 1);
            startActivity(intent);
        }else if (adapter instanceof ProjectChanceAdapter){
            ProjectChanceBean.DataDetailRespons listDetailRespons = (ProjectChanceBean.DataDetailRespons) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
            intent.putExtra("project_id",listDetailRespons.getProject_id());
            startActivity(intent);
        }else if (adapter instanceof ProductCollectAdapter){
            ProductCollectBean.DataBean dataBean = (ProductCollectBean.DataBean) adapter.getData().get(position);
            Intent intent = new Intent(getActivity(), ShopDetailsActivity.class);
            intent.putExtra("product_id",dataBean.getProduct_id());
            startActivity(intent);
        }
    }

    @Override
    public CollectPresenter initPresenter() {
        return new CollectPresenter();
    }

    @Override
    public void showLoading(int resId) {
        // Resource ids are turned into strings here, so the base loading and toast helpers always
        // receive text.
        baseShowLoading(getString(resId));
    }

    @Override
    public void showToast(int resId) {
        baseShowToast(getString(resId));
    }

    @Override
    public void showLoading(String msg) {
        baseShowLoading(msg);
    }

}
