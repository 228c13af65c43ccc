package com.melrivo.app;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.api.LoginApiImpl;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.dialog.LoadingDialog;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/** What the Robolectric tests share: the replacement server, and waiting for the app's background calls. */
public final class AppTestSupport {

    private static ReplacementServer server;

    private AppTestSupport() {
    }

    /** The one replacement server of this test run (the app's Retrofit client keeps the first base URL). */
    public static synchronized ReplacementServer server() throws IOException {
        if (server == null) {
            server = ReplacementServer.start();
        }
        return server;
    }

    /**
     * A fresh start for the account screens: the seed's state, nothing stored in taxi_sp (no user, role or first start),
     * storage granted, and no loading dialog left over from an earlier test's screens.
     */
    public static ReplacementServer freshStart() throws IOException {
        server().reset();
        LoadingDialog.dialog = null;
        SPUtils.getInstance("taxi_sp").clear();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return server;
    }

    /** A rule that holds the countdowns (Observable.interval on the computation scheduler) to the clock given, for one test. */
    public static TestRule countdownsOn(TestScheduler clock) {
        return new ExternalResource() {
            @Override
            protected void before() {
                RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
            }

            @Override
            protected void after() {
                RxJavaPlugins.reset();
            }
        };
    }

    /** Runs the main looper until the condition holds, letting the app's background calls answer; fails after 10 s. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in as the login screen does, with a seed account (stubs/seed.json, password 123456), and stores its role. */
    public static void logIn(String loginName, int roleType) throws IOException {
        server();
        UserManager.saveUserInfo(new LoginApiImpl().loginByPwd(loginName, "123456", roleType).blockingFirst().getData().getData());
        SPUtils.getInstance("taxi_sp").put("role_type", roleType);
    }

    public static Intent nextStartedActivity() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The text of the latest toast, plain or the app's own toast layout. */
    public static String latestToastText() {
        if (ShadowToast.getLatestToast() == null) {
            return null;
        }
        if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().isEmpty()) {
            return ShadowToast.getTextOfLatestToast();
        }
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message);
        return text.getText().toString();
    }

    /** Turns the wheels of the picker dialog that shows to the values given, in order, and presses its OK button. */
    public static void pick(int... values) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> views = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), views);
        int wheel = 0;
        Button ok = null;
        for (View view : views) {
            if (view instanceof NumberPicker && wheel < values.length) {
                ((NumberPicker) view).setValue(values[wheel++]);
            } else if (view instanceof Button && ((Button) view).getText().toString().equals(picker.getContext().getString(android.R.string.ok))) {
                ok = (Button) view;
            }
        }
        ok.performClick();
    }

    private static void collect(View view, ArrayList<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
