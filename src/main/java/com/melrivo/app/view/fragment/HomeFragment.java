package com.melrivo.app.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpFragment;
import com.melrivo.app.bean.HomeIndexBean;
import com.melrivo.app.bean.HomeMultipleItem;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.contract.HomeContract;
import com.melrivo.app.customview.floatview.FloatView;
import com.melrivo.app.presenter.MessagePresenter;
import com.melrivo.app.utils.BannerImageLoader;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.view.activity.IMConversationActivity;
import com.melrivo.app.view.activity.JoinCompanyActivity;
import com.melrivo.app.view.activity.MoreActivity;
import com.melrivo.app.view.activity.MyRequirementActivity;
import com.melrivo.app.view.activity.NewsDetailsActivity;
import com.melrivo.app.view.activity.NotifyMessageActivity;
import com.melrivo.app.view.activity.ProjectChanceActivity;
import com.melrivo.app.view.activity.ProjectManagerActivity;
import com.melrivo.app.view.activity.ProtocolActivity;
import com.melrivo.app.view.activity.RelatedIntroductionActivity;
import com.melrivo.app.view.activity.ReleaseRequirementActivity;
import com.melrivo.app.view.activity.SearchActivity;
import com.melrivo.app.view.activity.TaxiClassRoomActivity;
import com.melrivo.app.view.adapter.HomeMultipleItemAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseMvpFragment<HomeContract.View2, MessagePresenter> implements HomeContract.View2, View.OnClickListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.tv_home_search)
    TextView tvSearch;
    @BindView(R.id.homepage_im)
    ImageView imImg;
    @BindView(R.id.homepage_right_goto)
    RelativeLayout rightRelativeLayout;
    @BindView(R.id.homepage_yy_num)
    TextView tvRedNumber;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout frameLayout;
    @BindView(R.id.rl_content)
    RelativeLayout relativeLayout;

    /**
     * Set from the arguments in getLoginRole. Roles 3 and 4 get the floating view, a hidden IM
     * icon and bell, and the login dialog on most header entries.
     */
    private int roleType;
    private final String logTag = HomeFragment.class.getSimpleName();
    private List<HomeMultipleItem> items = new ArrayList<>();
    private HomeMultipleItemAdapter adapters;
    private FloatView fastLogin;

    //获取上一页预加载传递的参数
    public static HomeFragment newInstance(int roleType) {
        HomeFragment blankFragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putSerializable("role_type", roleType);
        blankFragment.setArguments(args);
        return blankFragment;
    }
    /**
     * 获取用户角色类型
     */
    @Override
    public void getLoginRole() {
        Bundle args = getArguments();
        roleType = args.getInt("role_type");
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // Must run first, since every role check below reads roleType.
        getLoginRole();
        tvSearch.setVisibility(View.VISIBLE);
        if (roleType == 3 || roleType == 4) {
            initFloatView();
        }
        if (roleType == 3 || roleType == 4) {
            // INVISIBLE hides the bell but keeps its space in the layout; the IM icon is removed
            // from the layout with GONE.
            rightRelativeLayout.setVisibility(View.INVISIBLE);
            imImg.setVisibility(View.GONE);
        } else {
            rightRelativeLayout.setVisibility(View.VISIBLE);
            imImg.setVisibility(View.VISIBLE);
        }
        initClickListeners();
        addErrorViews(frameLayout, relativeLayout);
        adapters = new HomeMultipleItemAdapter(items, getContext());
        adapters.setOnItemClickListener(this);
        adapters.setOnItemChildClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapters);
    }
    /**
     * 初始化悬浮窗
     */
    private void initFloatView(){
        // Created only for roles 3 and 4, so for other roles fastLogin stays null and
        // setUserVisibleHint skips it.
        fastLogin = new FloatView(getActivity());
        fastLogin.showFloat(getContext());
        fastLogin.setOnFloatClickListener(new FloatViewClickListener(this));
    }
    /**
     * 初始化点击事件
     */
    private void initClickListeners(){
        rightRelativeLayout.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        imImg.setOnClickListener(this);
    }
    /**
     * 初始化顶部
     *
     * @param h 轮播图数据
     */
    private View createHeaderView(List<HomeIndexBean.BannelListDetailRespons> h) {
        List<String> imageList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        // imageList and titleList stay index-aligned with h, which the banner click listener also
        // receives.
        for (int i = 0; i < h.size(); i++) {
            HomeIndexBean.BannelListDetailRespons banner = h.get(i);
            imageList.add(banner.getImg_path());
            titleList.add(banner.getImg_title());
        }
        View header = LayoutInflater.from(getContext()).inflate(R.layout.header_banner, null);
        Banner banner = header.findViewById(R.id.banner);
        ViewGroup.LayoutParams lp = banner.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Banner height is 47% of the screen width: 1080 × 0.47 = 507.6, cast down to 507 pixels.
        lp.height = (int) (CommonUtils.getScreenWidth(getActivity()) * 0.47);
        banner.setLayoutParams(lp);
        // Images rotate every 3000 ms.
        banner.setImages(imageList)
                .setBannerStyle(5)
                .setBannerTitles(titleList)
                .setIndicatorGravity(6)
                .setDelayTime(3000)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(new HomeBannerClickListener(this, h))
                .start();
        TextView textView0 = header.findViewById(R.id.tv_head_0);
        TextView textView1 = header.findViewById(R.id.tv_head_1);
        ImageView imageView0 = header.findViewById(R.id.img_head_0);
        ImageView imageView1 = header.findViewById(R.id.img_head_1);
        // A role outside 1 to 4 leaves both entries with empty text and image id 0.
        String s0 = "";
        String s1 = "";
        int id0 = 0;
        int id1 = 0;
        // Roles 1 and 3 share the requirement entries and 2 and 4 share the project entries, but
        // onClick only opens pages for 1 and 2.
        switch (roleType) {
            case 1:
                s0 = getResources().getString(R.string.release_requirement);
                id0 = R.mipmap.release_requirement;
                s1 = getResources().getString(R.string.my_requirement);
                id1 = R.mipmap.my_requirement;
                break;
            case 2:
                s0 = getResources().getString(R.string.support_project);
                s1 = getResources().getString(R.string.project_chance);
                id0 = R.mipmap.tuijian;
                id1 = R.mipmap.project_chance;
                break;
            case 3:
                s0 = getResources().getString(R.string.release_requirement);
                id0 = R.mipmap.release_requirement;
                s1 = getResources().getString(R.string.my_requirement);
                id1 = R.mipmap.my_requirement;
                break;
            case 4:
                s0 = getResources().getString(R.string.support_project);
                s1 = getResources().getString(R.string.project_chance);
                id0 = R.mipmap.tuijian;
                id1 = R.mipmap.project_chance;
                break;
        }
        textView0.setText(s0);
        textView1.setText(s1);
        imageView0.setImageResource(id0);
        imageView1.setImageResource(id1);
        LinearLayout l0 = header.findViewById(R.id.ll_head_0);
        LinearLayout l1 = header.findViewById(R.id.ll_head_1);
        LinearLayout p = header.findViewById(R.id.ll_head_project_manager);
        LinearLayout j = header.findViewById(R.id.ll_head_join);
        LinearLayout t = header.findViewById(R.id.ll_head_lecture_hall);
        l0.setOnClickListener(this);
        l1.setOnClickListener(this);
        p.setOnClickListener(this);
        j.setOnClickListener(this);
        t.setOnClickListener(this);
        return header;
    }
    /**
     * Turns first-list entries into introduction items in the same order; an empty list gives an
     * empty result.
     */
    public List<HomeMultipleItem.IntroductionHome> getList(List<HomeIndexBean.List1DetailRespons> list) {
        List<HomeMultipleItem.IntroductionHome> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            HomeIndexBean.List1DetailRespons l = list.get(i);
            int id = l.getT_n_id();
            String newsUrl = l.getLink_path();
            String title = l.getNews_title();
            String content = l.getNews_remark();
            String timer = l.getCreate_time();
            HomeMultipleItem.IntroductionHome introductionHome = new HomeMultipleItem.IntroductionHome(id, newsUrl, title, content, timer);
            result.add(introductionHome);
        }
        return result;
    }
    @Override
    public Context getMContext() {
        return getActivity();
    }

    @Override
    protected void initData() {
        presenter.getData(roleType);
    }

    @Override
    public void showRedPoint(String x) {
        // An empty count leaves the badge unchanged; a positive number shows it, zero or less
        // hides it.
        if (!CommonUtils.isEmpty(x)) {
            if (Integer.valueOf(x) > 0) {
                tvRedNumber.setVisibility(View.VISIBLE);
            } else {
                tvRedNumber.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMessage(HomeIndexBean data) {
        List<HomeIndexBean.BannelListDetailRespons> b = data.getBannelList();
        // The header is set only when the banner list is present.
        if (b != null) {
            //处理数据
            adapters.setHeaderView(createHeaderView(b));
        }
        List<HomeIndexBean.List1DetailRespons> list1 = data.getList1();
        /**
         * List的itemType：
         * type == 1:相关介绍；
         * type == 2:最新资讯
         * type == 3：标题
         */
        items.add(new HomeMultipleItem(HomeMultipleItem.MORE_TITLE, getResources().getString(R.string.related_introduction)));
        if (list1 != null) {
            HomeMultipleItem homeMultipleItem = new HomeMultipleItem(HomeMultipleItem.RECYCLE_VIEW);
            homeMultipleItem.setList(getList(list1));
            items.add(homeMultipleItem);
        }
        List<HomeIndexBean.List1DetailRespons> list2 = data.getList2();
        items.add(new HomeMultipleItem(HomeMultipleItem.MORE_TITLE, getResources().getString(R.string.latest_news)));
        if (list2 != null) {
            for (int i = 0; i < list2.size(); i++) {
                HomeIndexBean.List1DetailRespons l = list2.get(i);
                int id = l.getT_n_id();
                String newsUrl = l.getLink_path();
                String title = l.getNews_title();
                String content = l.getNews_remark();
                String timer = l.getCreate_time();
                String image = l.getImg_path();
                String tagName = l.getLable_name();
                // Each latest-news entry is its own type 2 row; only these rows open a detail page
                // in onItemClick.
                items.add(new HomeMultipleItem(HomeMultipleItem.IMG_TEXT, id, newsUrl, title, content, timer,image,tagName));
            }
        }
        adapters.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.homepage_im:
                //打开IM联系列表
                intent = new Intent(getActivity(), IMConversationActivity.class);
                startActivity(intent);
                break;
            case R.id.homepage_right_goto:
                // 小铃铛
                startActivity(new Intent(getActivity(), NotifyMessageActivity.class));
                break;
            case R.id.tv_home_search:
                intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtra("search_from", 0);
                startActivity(intent);
                // The search page slides up from the bottom while this page stays in place.
                getActivity().overridePendingTransition(R.anim.retech_page_from_bottom, R.anim.retech_page_stay);
                break;
            case R.id.ll_head_join:
                startActivity(new Intent(getActivity(), JoinCompanyActivity.class));
                break;
            case R.id.ll_head_lecture_hall:
                startActivity(new Intent(getActivity(), TaxiClassRoomActivity.class));
                break;
            case R.id.btn_err_reload:
                hideErrorViews();
                initData();
                break;
            case R.id.ll_head_0:
                // Roles other than 1 and 2 get the login dialog instead.
                switch (roleType) {
                    case 1:
                        startActivity(new Intent(getActivity(), ReleaseRequirementActivity.class));
                        break;
                    case 2:
                        intent = new Intent(getActivity(), NewsDetailsActivity.class);
                        intent.putExtra("news_url", "http://app.newsportal.example/taxi/appindex/3");
                        intent.putExtra("activity_title", getString(R.string.support_project));
                        startActivity(intent);
                        break;
                    default:
                        showBaseLoginDialog();
                        break;
                }
                break;
            case R.id.ll_head_1:
                switch (roleType) {
                    case 1:
                        startActivity(new Intent(getActivity(), MyRequirementActivity.class));
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), ProjectChanceActivity.class));
                        break;
                    default:
                        showBaseLoginDialog();
                        break;
                }
                break;
            case R.id.ll_head_project_manager:
                switch (roleType) {
                    case 3:
                    case 4:
                        showBaseLoginDialog();
                        break;
                    default:
                        // The agreement flag is stored per user, keyed by user id followed by
                        // "agree_secret_protocol"; until it is true, the protocol page opens
                        // instead.
                        if (SPUtils.getInstance("taxi_sp").getBoolean(UserManager.getUserId() + "agree_secret_protocol", false)) {
                            startActivity(new Intent(getActivity(), ProjectManagerActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), ProtocolActivity.class));
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            // The unread count is requested again on each resume so the badge follows new
            // messages.
            presenter.getUnreadMessge(UserManager.getUserId());
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (presenter != null) {
                presenter.getUnreadMessge(UserManager.getUserId());
            }
        }
        if (fastLogin != null){
            // For roles 3 and 4 the floating view is shown only while this tab is visible.
            if (roleType == 3 || roleType == 4) {
                if (isVisibleToUser) {
                    fastLogin.visibility(View.VISIBLE);
                } else {
                    fastLogin.visibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void showLoading(String message) {
        baseShowLoading(message);
    }

    @Override
    public void showLoading(int title) {
        baseShowLoading(getString(title));
    }

    @Override
    public void hideLoading() {
        baseHideLoading();
    }

    @Override
    public void showToast(String message) {
        baseShowToast(message);
    }

    @Override
    public void showToast(int message) {
        baseShowToast(getString(message));
    }

    @Override
    public void showErrorViewPage(int mState) {
        switchErrorState(mState, this);
    }

    @Override
    public MessagePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<HomeMultipleItem> data = adapter.getData();
        if (data.get(position).getItemType() == HomeMultipleItem.IMG_TEXT) {
            String httpUrl = "http://app.newsportal.example/taxi/appnews/" + data.get(position).getId();
            String linkUrl = data.get(position).getNewsUrl();
            Intent intent = new Intent(getActivity(), NewsDetailsActivity.class);
            intent.putExtra("news_url", CommonUtils.getNewsUrl(httpUrl, linkUrl));
            intent.putExtra("news_id", data.get(position).getId());
            intent.putExtra("news_type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent;
        if (((HomeMultipleItem) adapter.getData().get(position)).getItemType() == HomeMultipleItem.MORE_TITLE){
            // Position 0 is the introduction title and opens channel type 3; position 2 is the
            // latest-news title when the introduction row exists and opens type 2.
            if (position == 0){
                intent = new Intent(getActivity(), MoreActivity.class);
                intent.putExtra("channel_type",3);
                startActivity(intent);
            }else if (position == 2){
                intent = new Intent(getActivity(), MoreActivity.class);
                intent.putExtra("channel_type",2);
                startActivity(intent);
            }
        } else if (((HomeMultipleItem) adapter.getData().get(position)).getItemType() == HomeMultipleItem.RECYCLE_VIEW) {
            // The row of introduction cards (its list reports clicks here) opens all related introductions.
            startActivity(new Intent(getActivity(), RelatedIntroductionActivity.class));
        }
    }
}
