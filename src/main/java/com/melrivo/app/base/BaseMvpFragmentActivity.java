/*
 * Lighter MVP base for FragmentActivity: onCreate sets the layout, binds ButterKnife, creates the
 * presenter, styles the status bar, attaches this activity as the view and calls initViews, while
 * onDestroy clears subscriptions and detaches the presenter. It repeats the fixed-font-scale
 * getResources and status-bar styling of BaseMvpActivity, without the permission, loading or
 * error-state helpers.
 */
package com.melrivo.app.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.melrivo.app.R;
import com.melrivo.app.network.rx.DisposableManager;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseMvpFragmentActivity<V, T extends BasePresenter<V>> extends FragmentActivity {
    /**
     * Set from initPresenter in onCreate and set back to null in onDestroy; may be null.
     */
    protected T presenter;

    protected abstract void initViews();

    public abstract int getLayoutId();

    public abstract T initPresenter();

    /**
     * Created on the first addSubscription call and cleared in onDestroy.
     */
    private DisposableManager compositeDisposable;

    // 开始提交请求事件
    public void addSubscription(io.reactivex.disposables.Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new DisposableManager();
        }
        compositeDisposable.add(disposable);
    }

    protected void initStatusBar() {
        ImmersionBar.with(this).statusBarColor(R.color.bg_activity).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }

    // 使用默认配置，不随系统字体大小变化
    @Override
    public Resources getResources() {
        // Resetting to a default Configuration on every call keeps the font scale at 1.0, whatever
        // the system setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //界面
        setContentView(getLayoutId());

        // Binding runs after setContentView so the views exist.
        ButterKnife.bind(this);

        //初始化持有引用
        presenter = initPresenter();
        //初始化沉浸式状态栏
        initStatusBar();
        //初始化P层
        if (presenter != null) {
            // Unchecked cast: this activity must implement V, or the failure surfaces only when
            // the presenter uses its view.
            presenter.attachView((V) this);
        }
        //初始化view
        initViews();
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs before the subscriptions and presenter are released.
        super.onDestroy();
        //取消订阅
        onUnsubscribe();

        //释放资源
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
    }

    //取消订阅
    public void onUnsubscribe() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }
}
