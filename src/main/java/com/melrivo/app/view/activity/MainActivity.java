/*
 * Hosts the app's main screen: five tab fragments in a pager that cannot be swiped, switched only
 * through the bottom tab indicator. initViews reads the stored role type before building the
 * pager, because HomeFragment is created with it. It then logs in to IM with the saved user's
 * credentials when they are present. onDestroy logs out of IM, and onBackPressed asks for a second
 * press before closing.
 */
package com.melrivo.app.view.activity;

import android.os.Handler;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.base.BaseMvpActivity;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.customview.CustomViewPager;
import com.melrivo.app.customview.alphatabs.AlphaTabsIndicator;
import com.melrivo.app.utils.ImHelper;
import com.melrivo.app.utils.ToastUtils;
import com.melrivo.app.view.adapter.FragmentListPagerAdapter;
import com.melrivo.app.view.fragment.CustomServiceFragment;
import com.melrivo.app.view.fragment.FindFragment;
import com.melrivo.app.view.fragment.HomeFragment;
import com.melrivo.app.view.fragment.MyFragment;
import com.melrivo.app.view.fragment.ShopFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页面
 */
public class MainActivity extends BaseMvpActivity {
    //底部tab
    @BindView(R.id.alphaIndicator)
    AlphaTabsIndicator alphaIndicator;
    //界面展示区域
    @BindView(R.id.mViewPager)
    CustomViewPager mViewPager;
    private List<Fragment> fragments = new ArrayList<>();    //底部tab对应的Fragment

    private int roleType;     //角色类型
    final int initialTab = 0;

    public int counter = 0;

    Handler handler = new MainActivityHandler(this);

    public int state = 0;


    @Override
    protected void initViews() {
        // Read from the "taxi_sp" preferences file; falls back to 1 when no "role_type" is stored.
        roleType = SPUtils.getInstance("taxi_sp").getInt("role_type", 1);
        //初始化底部tab对应的Fragment
        initViewPager();
        //拿用户信息登录IM
        if (UserManager.getUserInfo() != null && UserManager.getUserInfo().getUser_str() != null)
            loginIm();

    }

    final void loginIm() {
        //IM登录
        ImHelper.getInstance().login(UserManager.getUserInfo().getUser_str(), UserManager.getUserInfo().getUser_sig(), new LoginCallback(this));
    }

    private void initViewPager() {
        // The order of adds sets each tab's page index: home 0, shop 1, find 2, custom service 3,
        // my 4.
        fragments.add(HomeFragment.newInstance(roleType));
        fragments.add(ShopFragment.newInstance());
        fragments.add(FindFragment.newInstance());
        fragments.add(CustomServiceFragment.newInstance());
        fragments.add(MyFragment.newInstance());
        FragmentListPagerAdapter adapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        mViewPager.setAdapter(adapter);
        // The indicator is bound after the adapter is set, so it sees the full set of pages.
        alphaIndicator.setViewPager(mViewPager);
        // 屏蔽viewPage的左右滑动事件 Blocking sliding for viewPage
        mViewPager.setScanScroll(false);
        // 设置tab页切换监听
        alphaIndicator.setOnTabChangedListner(new MainTabSelectListener(this));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter and hands null to the base class.
        return null;
    }


    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {
        //两秒内再次点击back键退出软件
        long currentTime = System.currentTimeMillis();
        // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
        // press at 10000 ms stores 10000, and a press at 11500 ms gives 1500, which is not above
        // 2000, so the activity finishes. A gap of exactly 2000 also finishes.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showCustomToast(this, getString(R.string.press_again_finish));
            lastBackPressTime = currentTime;
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //释放登录IM
        ImHelper.getInstance().logout(new LogoutCallBack(this));
    }


}
