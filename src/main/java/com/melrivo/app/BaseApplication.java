/*
 * Sets up process-wide services when the application starts. onCreate publishes static handles to
 * the application, then initializes the IM SDK and its listeners, Bugly upgrade handling, Umeng
 * analytics and push, and dialog styling, in that order. Every listener class in this package
 * receives the application in its constructor and uses it for context, strings or the TAG.
 * attachBaseContext applies the language through LanguageUtils before onCreate runs. shiftLanguage
 * reads the static appContext, so it works only after onCreate has run.
 */
package com.melrivo.app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.customview.im.face.FaceLoader;
import com.melrivo.app.utils.ImHelper;
import com.melrivo.app.utils.LanguageUtils;
import com.melrivo.app.utils.LogUtils;
import com.melrivo.app.view.activity.SettingActivity;
import com.kongzue.dialog.v2.DialogSettings;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.session.SessionWrapper;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.socialize.PlatformConfig;

import java.util.Locale;

public class BaseApplication extends Application {
    /**
     * Package-visible so that the IM listeners log under this class's simple name.
     */
    String TAG = BaseApplication.class.getSimpleName();
    /**
     * appContext and instance stay null until onCreate assigns them.
     */
    public static Context appContext;
    public static BaseApplication instance;
    /**
     * Written by PushRegisterCallback when push registration succeeds; it stays null until then.
     */
    public static String pushToken;
    private String buglyAppId = "YOUR_BUGLY_APP_ID";
    /**
     * Copied from BuildConfig.DEBUG and used in onCreate to switch LogUtils output on or off.
     */
    private boolean debug = BuildConfig.DEBUG;

    /**
     * These global DialogSettings are read by dialogs shown later, such as the forced-offline
     * prompt in UserStatusListener.
     */
    private void initDialog() {
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.blur_alpha = 200;
    }

    private void initIM() {
        // The IM SDK, its listeners, the face files and the message listener are set up only in
        // the main process; any other process of the app skips all of them.
        if (SessionWrapper.isMainProcess(getApplicationContext())) {
            TIMSdkConfig config = new TIMSdkConfig(1400286143)
                    .enableLogPrint(true)
                    .setLogLevel(3)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/im/");
            TIMManager.getInstance()
                    .init(getApplicationContext(), config);

            // User-level listeners are registered right after the SDK is initialized and before
            // any login made through ImHelper.
            initIMConfig();

            FaceLoader.loadFaceFiles();

            // Incoming messages go to IMMessageListener, which reposts them on EventBus.
            ImHelper.getInstance().setTIMMessageListener(new IMMessageListener(this));
        }
    }

    private void initLeakCanary() {
        // LeakCanary's analyzer runs in its own process, so returning there keeps LeakCanary from
        // installing inside that process.
        if (LeakCanary.isInAnalyzerProcess(this)) {
            return;
        }
        LeakCanary.install(this);
    }

    private void initUmeng() {
        UMConfigure.setLogEnabled(true);

        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");

        PushAgent pushAgent = PushAgent.getInstance(this);
        // The device token arrives later through PushRegisterCallback, which stores it in
        // pushToken.
        pushAgent.register(new PushRegisterCallback(this));
        pushAgent.setDisplayNotificationNumber(3);
        pushAgent.setNotificationPlaySound(0);
        pushAgent.setNotificationPlayLights(0);
        pushAgent.setNotificationPlayVibrate(0);
        // Clicks on notifications that carry a custom payload are routed to PushClickHandler,
        // which may open NotifyMessageActivity.
        pushAgent.setNotificationClickHandler(new PushClickHandler(this));
    }

    private void initIMConfig() {
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new UserStatusListener(this))
                .setConnectionListener(new IMConnectionListener(this))
                .setGroupEventListener(new IMGroupEventListener(this))
                .setRefreshListener(new IMRefreshListener(this));
        // Turns off the SDK's local storage and turns on read receipts for this user
        // configuration.
        userConfig.disableStorage();
        userConfig.enableReadReceipt(true);
        TIMManager.getInstance().setUserConfig(userConfig);
    }

    public static String getLoginUserId() {
        return UserManager.getUserId();
    }

    public static boolean isLogin() {
        return UserManager.isLogin();
    }

    /**
     * Any value other than "en", including an empty string, selects Chinese. A null argument
     * throws a NullPointerException, and the method needs appContext from onCreate. It changes
     * both the JVM default Locale and the resource configuration.
     */
    public static void shiftLanguage(String s) {
        if (s.equals("en")) {
            Locale locale = Locale.ENGLISH;
            Locale.setDefault(locale);
            Configuration configuration = appContext.getResources().getConfiguration();
            configuration.locale = locale;
            appContext.getResources().updateConfiguration(configuration, appContext.getResources().getDisplayMetrics());
        } else {
            Locale locale = Locale.CHINESE;
            Locale.setDefault(locale);
            Configuration configuration = appContext.getResources().getConfiguration();
            configuration.locale = locale;
            appContext.getResources().updateConfiguration(configuration, appContext.getResources().getDisplayMetrics());
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before any resources are used, passing the current default
        // language, for example "en", to LanguageUtils.onAttach.
        super.attachBaseContext(LanguageUtils.onAttach(base, Locale.getDefault().getLanguage()));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        LogUtils.enabled = debug;

        appContext = getApplicationContext();
        instance = this;
        initIM();
        initBugly();

        initUmeng();

        initDialog();

        LogUtils.debug("app_oncreate");
    }

    private void initBugly() {
        // Upgrade checks are not started automatically at launch, and canShowUpgradeActs limits
        // the upgrade popup to SettingActivity.
        Beta.autoCheckUpgrade = false;
        Beta.enableNotification = true;
        Beta.largeIconId = R.mipmap.ic_taxi;
        Beta.smallIconId = R.mipmap.ic_taxi;
        Beta.dialogFullScreen = true;
        Beta.canShowUpgradeActs.add(SettingActivity.class);
        Beta.upgradeStateListener = new AppUpgradeStateListener(this);
        // All Beta flags and listeners are assigned before Bugly.init, which reads them when it
        // initializes.
        Beta.upgradeListener = new AppUpgradeListener(this);

        // The third argument, false, turns Bugly's debug mode off.
        Bugly.init(getApplicationContext(), buglyAppId, false);
    }
}
