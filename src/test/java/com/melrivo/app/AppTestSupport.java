package com.melrivo.app;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.api.LoginApiImpl;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.dialog.LoadingDialog;
import com.melrivo.app.view.activity.MainActivity;

import org.robolectric.Robolectric;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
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
        // A test in another sandbox (another graphics mode) has a server of its own and may have pointed the app at it.
        System.setProperty(ReplacementServer.PROPERTY, server.baseUrl());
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


    /** After freshStart: opens the main screen as the splash and the login screen do (no extras), with that role stored; waits for the home tab's content. */
    public static MainActivity openMainScreen(int roleType) throws IOException, InterruptedException {
        server();
        SPUtils.getInstance("taxi_sp").put("role_type", roleType);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        RecyclerView home = main.findViewById(R.id.recyclerView);
        waitUntil(() -> home.getAdapter().getItemCount() > 1);
        return main;
    }

    /** The page of the main screen (or another pager of fragments) that is of that class. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity);
    }

    /** Opens the activity that the app started last, with the intent (and extras) that its caller made. */
    public static <T extends Activity> T openStarted(Class<T> type) {
        Intent intent = nextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row at that adapter position, scrolled into view (tap it with performClick, as a finger would). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Flings the list from its top to its end, as a user does to load the next page, once the refresh before has settled. */
    public static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The shown text view under root that reads that text (a tab, a list's footer saying there is no more...), or null. */
    public static TextView shown(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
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
