/*
 * Tests the splash screen that the manifest launches: the server's image and show time, the
 * countdown, skip, a tap on the image and where each choice leads. setUp clears the stored login,
 * grants storage permissions and routes RxJava's computation scheduler to a TestScheduler. The
 * countdown therefore moves only when tick advances that clock and then runs the main looper.
 * launchAndLoad resolves the launcher activity and waits until the server's answer makes the
 * countdown label visible. The last two tests build the splash directly to check a failed request
 * and a missing network.
 */
package com.melrivo.app.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.bean.UserManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.ReplacementServer;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash: the server's image, the countdown, skip, a tap on the image, then where it goes. */
@RunWith(RobolectricTestRunner.class)
public class FlashAcitvityTest {

    private final TestScheduler clock = new TestScheduler();
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = server();
        // With no stored user, leaving the splash goes to role selection.
        UserManager.clearLoginInfo();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Every request for the computation scheduler returns the test clock, so timers on it fire
        // only when tick advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void tearDown() {
        // Puts back the real schedulers so later tests are not tied to this clock.
        RxJavaPlugins.reset();
    }

    /** Launches the app as the manifest's launcher entry names it and waits until the server's answer shows the countdown. */
    private FlashAcitvity launchAndLoad() throws Exception {
        // Reading the launcher intent from the package manager also checks that the manifest's
        // launcher is the splash; the cast fails otherwise.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        FlashAcitvity activity = (FlashAcitvity) Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        TextView label = activity.findViewById(R.id.tv_time_out);
        waitUntil(() -> label.getVisibility() == View.VISIBLE);
        return activity;
    }

    private void tick(long seconds) throws InterruptedException {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        // Runs what the advanced clock posted to the main thread, such as the label update or the
        // next screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void countsDownTheServersShowTimeThenOpensRoleSelection() throws Exception {
        FlashAcitvity activity = launchAndLoad();
        TextView label = activity.findViewById(R.id.tv_time_out);

        // tick(0) shows the first value, 3s. One second later the label reads 2s and nothing has
        // started yet. One more second leaves for role selection.
        tick(0);
        assertEquals(activity.getString(R.string.skip_out) + "3s", label.getText().toString());
        tick(1);
        assertEquals(activity.getString(R.string.skip_out) + "2s", label.getText().toString());
        assertNull(nextStartedActivity());

        tick(1);
        Intent next = nextStartedActivity();
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void skipLeavesAtOnce() throws Exception {
        FlashAcitvity activity = launchAndLoad();

        // The countdown label doubles as the skip button.
        activity.findViewById(R.id.tv_time_out).performClick();

        assertEquals(SelectRoleActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheImageOpensTheServersPage() throws Exception {
        FlashAcitvity activity = launchAndLoad();

        activity.findViewById(R.id.img_flash).performClick();

        Intent news = nextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), news.getComponent().getClassName());
        // The page URL comes from the server's answer, and the splash stays open so going back
        // returns to it.
        assertEquals(server.baseUrl() + "appnews/1", news.getStringExtra("news_url"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aStoredUserGoesToTheMainScreen() throws Exception {
        // A stored user, saved as the login response's JSON, sends the splash to the main screen
        // instead.
        UserManager.saveUserInfo("{\"user_id\":7,\"user_type\":1,\"login_name\":\"demo\"}");
        FlashAcitvity activity = launchAndLoad();

        activity.findViewById(R.id.tv_time_out).performClick();

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aFailedRequestShowsTheErrorAndStays() throws Exception {
        // Swaps in a route that always fails; route returns the one it replaces, which finally
        // puts back for the other tests.
        ReplacementServer.Route splash = server.route("appstartpage/getstartindex", data -> {
            throw new ReplacementServer.Failure(0, "no data", null);
        });
        try {
            FlashAcitvity activity = Robolectric.buildActivity(FlashAcitvity.class).setup().get();
            waitUntil(() -> latestToastText() != null);

            assertEquals(activity.getString(R.string.response_exception), latestToastText());
            // After the error nothing is started, so the splash stays where it is.
            assertNull(nextStartedActivity());
        } finally {
            server.route("appstartpage/getstartindex", splash);
        }
    }

    @Test
    public void withoutNetworkItSaysSoAndAsksNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash shows its toast during setup and makes no request, so
        // the countdown label stays hidden.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        FlashAcitvity activity = Robolectric.buildActivity(FlashAcitvity.class).setup().get();

        assertEquals(activity.getString(R.string.net_disabled), latestToastText());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_time_out).getVisibility());
    }
}
