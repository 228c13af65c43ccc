/*
 * Base activity for the MVP screens. onCreate inflates the layout from getLayoutId, binds views
 * with ButterKnife, creates the presenter through initPresenter, styles the status bar, attaches
 * this activity as the presenter's view and then calls initViews. onDestroy hides the loading
 * dialog, clears the subscriptions gathered by addSubscription, detaches the presenter and unbinds
 * the views. It also requests storage permissions through EasyPermissions and offers title-bar,
 * loading, toast and login-dialog helpers. The error-state helpers share the noInternetView and
 * zeroDataView fields: an add method must run before switchErrorState, while
 * switchErrorStateWithLayout adds the views itself.
 */
package com.melrivo.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melrivo.app.R;
import com.melrivo.app.dialog.LoadingDialog;
import com.melrivo.app.network.rx.DisposableManager;
import com.melrivo.app.utils.ActivityCollector;
import com.melrivo.app.utils.CommonUtils;
import com.melrivo.app.utils.LanguageUtils;
import com.melrivo.app.utils.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.SelectDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseMvpActivity<V, T extends BasePresenter<V>> extends AppCompatActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Simple name of the runtime subclass, so each screen logs under its own name rather than the
     * base class name.
     */
    public String TAG = getClass().getSimpleName();
    /**
     * Set by initPresenter in onCreate and set back to null in onDestroy after detachView; a
     * subclass may return null, and then no view is attached.
     */
    public T presenter;
    /**
     * Returned by ButterKnife.bind in onCreate and used in onDestroy to release the bound views.
     */
    private Unbinder unbinder;

    private View stateViewRoot; //根容器
    /**
     * Each error view is created at most once, by addErrorViews or addErrorViewsToRelative; while
     * either field is null, switchErrorState throws.
     */
    private View noInternetView;
    private View zeroDataView;
    protected View contentView;

    /**
     * Created lazily on the first addSubscription call, so it stays null for screens that never
     * subscribe; onUnsubscribe calls clear on it.
     */
    public DisposableManager compositeDisposable;// 管理订阅


    /**
     * Called after the views are bound and the presenter is attached, so subclasses can use both
     * here; it runs before the permission request.
     */
    protected abstract void initViews();

    /**
     * Layout resource passed to setContentView in onCreate; ButterKnife binds against it right
     * after.
     */
    public abstract int getLayoutId();

    /**
     * Called once per onCreate, before initStatusBar; the result is stored in presenter and may be
     * null.
     */
    public abstract T initPresenter();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The activity is built on the context returned by LanguageUtils.onAttach instead of the
        // raw base context.
        super.attachBaseContext(LanguageUtils.onAttach(newBase));
    }


    //加载数据对话框
    public void baseShowLoading(String message) {
        // An empty message falls back to the loading string resource; a null message throws
        // NullPointerException at equals.
        if (message.equals(""))
            LoadingDialog.show(this, getResources().getString(R.string.loading));
        else
            LoadingDialog.show(this, message);
    }

    public void baseHideLoading() {
        // onDestroy also calls this, so a dialog left open is asked to close along with the
        // screen.
        LoadingDialog.hideDialog(this);
    }

    // 使用默认配置，不随系统字体大小变化
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // A fresh Configuration reset by setToDefaults (font scale 1.0) is pushed into the
        // resources on every call, so sp text ignores the system font size; with the system scale
        // at 1.3, 14sp is still laid out at scale 1.0.
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    // 初始化统一标题栏左侧字体和图标
    public void setLeftBackView() {
        // Returns quietly when the layout has no ll_left_back view; otherwise shows it and makes a
        // click finish this activity.
        View leftBackView = findViewById(R.id.ll_left_back);
        if (leftBackView == null) return;
        leftBackView.setVisibility(View.VISIBLE);
        leftBackView.setOnClickListener(new FinishClickListener(BaseMvpActivity.this));
    }

    // 初始化标题栏中间字体内容
    public void setCenterTitleName(String centerTitleName) {
        // Returns quietly when the layout lacks the centre title view, so screens without the
        // shared title bar can still call it.
        TextView centerTitle = findViewById(R.id.action_bar_tv_center);
        if (centerTitle == null) return;
        centerTitle.setVisibility(View.VISIBLE);
        centerTitle.setText(centerTitleName);
    }

    //设置右边字体
    public void setRightText(String RightTitleName, View.OnClickListener onClickListener) {
        // The container and the text view are looked up separately: the listener goes on the
        // container if it exists, even when the text view is missing.
        View rightBackView = findViewById(R.id.ll_right_back);
        if (rightBackView != null) {
            rightBackView.setVisibility(View.VISIBLE);
            rightBackView.setOnClickListener(onClickListener);
        }

        TextView rightTitle = findViewById(R.id.action_bar_right_text);
        if (rightTitle == null) return;
        rightTitle.setVisibility(View.VISIBLE);
        rightTitle.setText(RightTitleName);
    }

    //设置右边图片
    public void setRightImage(int resId, View.OnClickListener onClickListener) {
        // As in setRightText, the listener goes on the shared ll_right_back container, so a later
        // call to either method replaces the listener set by the other.
        View rightBackView = findViewById(R.id.ll_right_back);
        if (rightBackView != null) {
            rightBackView.setVisibility(View.VISIBLE);
            rightBackView.setOnClickListener(onClickListener);
        }
        ImageView rightImage = findViewById(R.id.action_bar_img_right);
        if (rightImage == null) return;
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setImageResource(resId);
    }

    public void initMarginTopView(View view) {
        // The cast requires the view to sit directly in a ConstraintLayout, or a
        // ClassCastException follows; if the status bar is 72 px and dip2px returns 15 px for 5.0,
        // the top margin becomes 87 px.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.topMargin = CommonUtils.getStatusBarHeight(BaseMvpActivity.this) + CommonUtils.dip2px(BaseMvpActivity.this, 5.0F);
        view.setLayoutParams(params);
    }


    // 通过反射判断当前窗口主题是否为透明或浮动
    private boolean isTranslucent() {
        // Starts as false, which is also the result when any reflective step below throws, because
        // the catch only prints the exception.
        boolean isTranslucent = false;

        try {
            // Loads the internal styleable class by name to get the int[] of window attributes,
            // then resolves them against the current theme.
            Class<?> styleableClass = Class.forName("com.android.internal.R$styleable");
            Field windowField = styleableClass.getField("Window");
            int[] windowStyleable = (int[]) windowField.get(null);
            final TypedArray ta = obtainStyledAttributes(windowStyleable);

            try {
                // isTranslucentOrFloating is static, hence the null receiver passed to invoke;
                // accessibility is switched off again after the call.
                Method isTranslucentMethod = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                isTranslucentMethod.setAccessible(true);
                isTranslucent =
                        (boolean) isTranslucentMethod.invoke(null, ta);
                isTranslucentMethod.setAccessible(false);
            } finally {
                // The finally recycles the TypedArray even when the lookup or invoke throws.
                ta.recycle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return isTranslucent;
    }


    // 通过反射把屏幕方向重置为未指定
    public static boolean fixOrientation(AppCompatActivity activity) {
        try {
            // Reaches Activity's private mActivityInfo and sets screenOrientation to unspecified
            // on that object in place; returns true on success, or false after printing any
            // reflection exception.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(activity);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 26, Activity.onCreate throws IllegalStateException for a translucent or floating
        // activity with a fixed orientation, so on O and later the orientation is cleared before
        // super.onCreate runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                fixOrientation(BaseMvpActivity.this);
            }
        }

        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind so the views it binds already exist.
        setContentView(getLayoutId());
        //初始化黄油刀
        unbinder = ButterKnife.bind(this);

        //初始化持有引用
        presenter = initPresenter();
        //初始化沉浸式状态栏
        initStatusBar();
        //初始化P层
        if (presenter != null) {
            // Unchecked cast: if the subclass does not implement V, nothing fails here; a
            // ClassCastException appears only when the presenter uses its view through that type.
            presenter.attachView((V) this);
        }
        //初始化view
        initViews();

        // Runs on every creation while any storage permission is missing; the answer comes back
        // through onRequestPermissionsResult.
        requestPermissions();
        // Registered once setup is done and removed again in onDestroy.
        ActivityCollector.addActivity(this);
    }


    protected void initStatusBar() {
        // Overridable hook called before the presenter is attached; this default colours the
        // status bar with bg_activity, turns on ImmersionBar's automatic dark mode and fits
        // content to the system windows.
        ImmersionBar.with(this).statusBarColor(R.color.bg_activity).autoDarkModeEnable(true).fitsSystemWindows(true).init();
    }


    @Override
    protected void onDestroy() {
        // super.onDestroy runs first; then the loading dialog, subscriptions, presenter,
        // ButterKnife bindings and ActivityCollector entry are released in that order.
        super.onDestroy();
        baseHideLoading();
        //取消订阅
        onUnsubscribe();
        //释放资源
        if (presenter != null) {
            // detachView also clears the presenter's own subscriptions before dropping its view
            // reference.
            presenter.detachView();
            presenter = null;
        }
        //解绑
        if (unbinder != null) {
            unbinder.unbind();
        }
        ActivityCollector.removeActivity(this);
    }


    // 开始提交请求事件
    public void addSubscription(io.reactivex.disposables.Disposable disposable) {
        // Lazy creation means the first disposable allocates the manager and later ones reuse it.
        if (compositeDisposable == null) {
            compositeDisposable = new DisposableManager();
        }
        compositeDisposable.add(disposable);
    }


    //取消订阅
    public void onUnsubscribe() {
        // The null check covers screens that never added a subscription.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }


    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Unlike the >= check in onCreate, this applies to API 26 exactly: a translucent activity
        // there ignores the request, and every other case reaches super.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (isTranslucent()) {
                return;
            }
        }

        super.setRequestedOrientation(requestedOrientation);
    }


    /**
     * Request code for the storage read and write request below; onPermissionsDenied acts only on
     * denials carrying this code.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 10001;

    public static String[] PERMISSIONS = {android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // After super, EasyPermissions routes the outcome to onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Nothing happens on a grant; subclasses can override this.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // When the user has chosen never to be asked again for any of the denied permissions, the
        // app settings dialog is shown instead of asking again.
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                new AppSettingsDialog.Builder(this).build().show();
            }
        }
    }

    public void requestPermissions() {
        // hasPermissions checks the whole array, so one missing permission re-requests both, with
        // the read-write rationale string.
        if (!EasyPermissions.hasPermissions(this, PERMISSIONS)) {
            EasyPermissions.requestPermissions(this, getString(R.string.please_authorization_read_write_file), PERMISSIONS_REQUEST_CODE, PERMISSIONS);
        }
    }

    public void baseShowToast(String content) {
        // Shows the custom toast with this activity as its context.
        ToastUtils.showCustomToast(BaseMvpActivity.this, content);
    }

    //登录对话框
    public void showBaseLoginDialog() {
        // Confirm opens the login screen and finishes this activity through LoginDialogListener;
        // cancel only dismisses the dialog.
        SelectDialog.show(this, getString(R.string.not_login_hint), getString(R.string.login_hint), getString(R.string.enter), new LoginDialogListener(BaseMvpActivity.this), getString(R.string.cancel), new DismissDialogListener(BaseMvpActivity.this));
    }

    /************************* 设置无数据，或请求失败的状态 **********************************************************************************************/


    /**
     * 创建并添加对应的错误提示 View
     *
     * @param viewgroup
     * @param rootView  需要添加错误view 的视图
     */
    protected void addErrorViews(FrameLayout viewgroup, View rootView) {
        // Each error view is inflated with viewgroup as parent for its layout params but attached
        // by hand, and only while its field is null, so repeat calls add nothing twice; both start
        // hidden.
        this.stateViewRoot = rootView;

        if (noInternetView == null) {
            noInternetView = LayoutInflater.from(this).inflate(R.layout.error_nointernet_layout, viewgroup, false);
            viewgroup.addView(noInternetView);
            noInternetView.setVisibility(View.GONE);
        }

        if (zeroDataView == null) {
            zeroDataView = LayoutInflater.from(this).inflate(R.layout.error_zerodata_layout, viewgroup, false);
            viewgroup.addView(zeroDataView);
            zeroDataView.setVisibility(View.GONE);
        }
    }

    protected void setEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView) {
        // The empty view is inflated into the RecyclerView's parent, which therefore must be a
        // ViewGroup.
        adapter.setEmptyView(R.layout.error_no_response_layout4, (ViewGroup) recyclerView.getParent());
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

        // One MATCH_PARENT params object serves both views, so each error view covers the whole
        // RelativeLayout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        if (noInternetView == null) {
            // Inflated without a parent, so the layout's own root size attributes are dropped and
            // lp sets the size.
            noInternetView = LayoutInflater.from(this).inflate(R.layout.error_nointernet_layout, null, false);
            viewgroup.addView(noInternetView, lp);
            noInternetView.setVisibility(View.GONE);
        }

        if (zeroDataView == null) {
            zeroDataView = LayoutInflater.from(this).inflate(R.layout.error_zerodata_layout, null, false);
            viewgroup.addView(zeroDataView, lp);
            zeroDataView.setVisibility(View.GONE);
        }
    }

    protected void hideErrorViews() {
        // Acts only when both views exist; before any add method has run it does nothing.
        if (noInternetView != null && zeroDataView != null) {
            noInternetView.setVisibility(View.GONE);
            zeroDataView.setVisibility(View.GONE);
        }
    }


    /**
     * 显示错误提示布局控制器
     */
    protected void switchErrorState(int state, View.OnClickListener onClickListenter) {
        // State 1 shows the empty-data view and 2 the no-network view, hiding the other; any other
        // value changes nothing. The reload listener is set only for state 2 and only when not
        // null, replacing any earlier one.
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
                    // Assumes the no-network layout holds a btn_err_reload Button.
                    Button btnErrReload = noInternetView.findViewById(R.id.btn_err_reload);
                    btnErrReload.setOnClickListener(onClickListenter);
                }
                break;
        }
    }

    protected void switchErrorStateWithLayout(int state, View.OnClickListener onClickListenter, RelativeLayout viewgroup) {

        // Adds the views first when they are missing, so no earlier setup is needed; since they
        // are created once, they stay in the first RelativeLayout given even if a later call
        // passes another.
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
