/*
 * Base fragment for MVP screens built on LazyFragment. onCreateView inflates the layout once and
 * caches it in rootView; only on that first pass does it bind ButterKnife, create and attach the
 * presenter and call initViews, while onLazyLoad forwards to initData. onDestroy clears the
 * subscriptions added through addSubscription, hides the loading dialog, detaches the presenter,
 * drops the cached view and unbinds. The loading, toast, login-dialog and error-state helpers
 * mirror BaseMvpActivity but work through getContext or getActivity.
 */
package com.melrivo.app.base;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.dialog.LoadingDialog;
import com.melrivo.app.network.rx.DisposableManager;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.ToastUtils;
import com.kongzue.dialog.v2.SelectDialog;

public abstract class BaseMvpFragment<V, T extends BasePresenter<V>> extends LazyFragment {

    /**
     * Created on the first onCreateView pass and set back to null in onDestroy after detachView.
     */
    protected T presenter;
    private Unbinder unbinder;//黄油刀框架的控件反射绑定
    /**
     * Cached layout root, set from the first onCreateView until onDestroy, so a rebuilt fragment
     * view reuses the same hierarchy and bindings.
     */
    private View rootView;

    private View placeholderView;
    private View stateViewRoot; //根容器
    private View noInternetView;
    private View zeroDataView;
    protected View contentView;
    private View toolbarView;
    private View loadingView;
    private View retryView;


    /**
     * 返回Fragment的布局资源id，在onCreateView()中加载
     */
    protected abstract int getLayoutId();

    /**
     * Runs once per cached rootView, after binding and presenter attachment.
     */
    protected abstract void initViews();

    /**
     * 懒加载时调用，初始化数据
     */
    protected abstract void initData();


    /**
     * Called only when rootView is first inflated; may return null.
     */
    public abstract T initPresenter();

    protected void setEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        // The empty view is inflated into the RecyclerView's parent, which must be a ViewGroup.
        adapter.setEmptyView(R.layout.error_no_response_layout4, (ViewGroup) recyclerView.getParent());
    }


    /**
     * 开始提交请求事件
     *
     * @param disposable
     */
    public void addSubscription(io.reactivex.disposables.Disposable disposable) {
        // The manager is created on the first call and reused after that.
        if (compositeDisposable == null) {
            compositeDisposable = new DisposableManager();
        }
        compositeDisposable.add(disposable);
    }


    //加载数据对话框
    public void baseShowLoading(String message) {
        // An empty message uses the loading string; a null message throws NullPointerException at
        // equals.
        if (message.equals(""))
            LoadingDialog.show(getContext(), getResources().getString(R.string.loading));
        else
            LoadingDialog.show(getContext(), message);
    }

    public void baseHideLoading() {
        // Uses getContext, which is null when the fragment is not attached to a host.
        LoadingDialog.hideDialog(getContext());
    }

    public void baseShowToast(String content) {
        ToastUtils.showCustomToast(getContext(), content);
    }


    /**
     * Forwards the lazy-load callback to initData.
     */
    @Override
    protected void onLazyLoad() {
        //初始化数据
        initData();
    }


    /***************************************************************************************************/
    private DisposableManager compositeDisposable;// 管理订阅


    /**
     * Returns the layout root inflated in onCreateView; null before the first onCreateView and
     * after onDestroy.
     */
    public View getStateViewRoot() {
        return rootView;
    }

    public void initMarginTopView(View view) {
        // The view must sit directly in a ConstraintLayout; the margin is the status bar height
        // plus dip2px of 10.0, twice the activity's offset.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = CommonUtils.getStatusBarHeight(getContext()) + CommonUtils.dip2px(getContext(), 10.0F);
        view.setLayoutParams(params);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the fragment's view is built again without the fragment being destroyed, the cached
        // rootView is returned and setup is skipped, so initViews runs once per fragment instance.
        if (rootView == null) {
            //为了下次加载不再每次都new新的View
            rootView = inflater.inflate(getLayoutId(), container, false);
            //初始化黄油刀
            unbinder = ButterKnife.bind(this, rootView);
            //初始化持有引用
            presenter = initPresenter();
            //初始化Presenter层
            if (presenter != null) presenter.attachView((V) this);
            //初始化view
            initViews();
        } else {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }


    @Override
    public void onDestroy() {
        // rootView is cleared here rather than when the view is destroyed, so the cached view
        // lasts until the fragment itself ends.
        super.onDestroy();
        //取消订阅
        onUnsubscribe();
        //关闭
        baseHideLoading();
        //取消Presenter层
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        rootView = null;
        // Unbinding runs last, after the presenter has been detached.
        if (unbinder != null) unbinder.unbind();
    }


    // 取消订阅
    public void onUnsubscribe() {
        // The null check covers fragments that never added a subscription.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }


    //登录对话框
    public void showBaseLoginDialog() {
        // The host activity is the dialog's context; confirming starts login and finishes the host
        // through FragmentLoginDialogListener.
        SelectDialog.show(getActivity(), getString(R.string.not_login_hint), getString(R.string.login_hint), getString(R.string.enter), new FragmentLoginDialogListener(BaseMvpFragment.this), getString(R.string.cancel), new FragmentDismissDialogListener(BaseMvpFragment.this));
    }


    /************************* 设置无数据，或请求失败的状态 **********************************************************************************************/

    /**
     * 创建并添加对应的错误提示 View
     *
     * @param viewgroup
     * @param rootView  需要添加错误view 的视图
     */
    protected void addErrorViews(FrameLayout viewgroup, View rootView) {
        // Inflates each error view only while its field is null, then adds both to viewgroup and
        // hides them.
        this.stateViewRoot = rootView;

        if (noInternetView == null)
            noInternetView = LayoutInflater.from(getActivity()).inflate(R.layout.error_nointernet_layout, viewgroup, false);

        if (zeroDataView == null)
            zeroDataView = LayoutInflater.from(getActivity()).inflate(R.layout.error_zerodata_layout, viewgroup, false);

        viewgroup.addView(noInternetView);
        viewgroup.addView(zeroDataView);
        noInternetView.setVisibility(View.GONE);
        zeroDataView.setVisibility(View.GONE);
    }

    /**
     * 初始化错误布局
     *
     * @param viewgroup
     */
    protected void addErrorViewsToRelative(RelativeLayout viewgroup) {

        // A null container fails at once with a message instead of later inside addView.
        if (viewgroup == null) {
            throw new NullPointerException("父容器不能为空！！！");
        }

        // Each view gets its own MATCH_PARENT params and is inflated without a parent, so those
        // params set its size.
        if (noInternetView == null) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            noInternetView = LayoutInflater.from(getActivity()).inflate(R.layout.error_nointernet_layout, null, false);
            viewgroup.addView(noInternetView, lp);
        }

        if (zeroDataView == null) {
            zeroDataView = LayoutInflater.from(getActivity()).inflate(R.layout.error_zerodata_layout, null, false);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            viewgroup.addView(zeroDataView, lp);
        }

        // Both views are hidden on every call, even when they already existed, so
        // switchErrorStateWithLayout starts from both hidden before showing one.
        noInternetView.setVisibility(View.GONE);
        zeroDataView.setVisibility(View.GONE);
    }

    protected void hideErrorViews() {
        // Acts only when both views exist; otherwise it does nothing.
        if (noInternetView != null && zeroDataView != null) {
            noInternetView.setVisibility(View.GONE);
            zeroDataView.setVisibility(View.GONE);
        }
    }


    /**
     * 显示错误提示布局控制器
     */
    protected void switchErrorState(int state, View.OnClickListener onClickListener) {
        // State 1 shows empty data and 2 no network, hiding the other; other values change
        // nothing, and the reload listener is set only for state 2 when not null.
        if (zeroDataView == null || noInternetView == null) {
            throw new NullPointerException("必须先调用 initErrorView() 方法初始化");
        }

        switch (state) {
            case 1:// 空数据布局
                zeroDataView.setVisibility(View.VISIBLE);
                noInternetView.setVisibility(View.GONE);
                break;

            case 2:// 断网布局
                noInternetView.setVisibility(View.VISIBLE);
                zeroDataView.setVisibility(View.GONE);
                if (onClickListener != null) {
                    Button btnErrReload = noInternetView.findViewById(R.id.btn_err_reload);
                    btnErrReload.setOnClickListener(onClickListener);
                }
                break;
        }
    }


    protected void switchErrorStateWithLayout(int state, View.OnClickListener onClickListenter, RelativeLayout viewgroup) {

        // Creates the views in viewgroup when missing and hides both, so the switch below always
        // starts from a clean state.
        addErrorViewsToRelative(viewgroup);
        if (zeroDataView == null || noInternetView == null) {
            throw new NullPointerException("必须先调用 initErrorView() 方法初始化");
        }

        switch (state) {
            case 1:// 空数据布局
                zeroDataView.setVisibility(View.VISIBLE);
                noInternetView.setVisibility(View.GONE);
                break;

            case 2:// 断网布局
                noInternetView.setVisibility(View.VISIBLE);
                zeroDataView.setVisibility(View.GONE);
                if (onClickListenter != null) {
                    Button btnErrReload = noInternetView.findViewById(R.id.btn_err_reload);
                    btnErrReload.setOnClickListener(onClickListenter);
                }
                break;
        }
    }
}
