/*
 * Drives the push path end to end in Robolectric: a fresh start with the main looper idled so the
 * push service can register, then a login through the replacement server. tap hands a message to
 * the push agent, reads the notification the system would show, fires its content intent and
 * returns the activity the app started, or null if none. tabShown then builds
 * NotifyMessageActivity from that intent and reads which page its ViewPager opens on, so each test
 * checks both the routing and the tab.
 */
package com.melrivo.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.melrivo.app.view.activity.NotifyMessageActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.ReplacementServer;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push: the device token goes with the login; a tapped notification opens the notifications on its tab. */
@RunWith(RobolectricTestRunner.class)
public class PushClickHandlerTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
        // The push service's registration answers on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The push service shows the message; the user taps it. Returns what the app started. */
    private Intent tap(String custom) throws Exception {
        UMessage message = new UMessage();
        message.custom = custom;
        message.title = "项目进度更新";
        message.text = "“城南厂房改造”项目有新的进度。";
        PushAgent.getInstance(RuntimeEnvironment.getApplication()).deliver(message);
        // The app's notification manager is shadowed, so the notifications the push agent posted
        // can be read back here without a device.
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals("项目进度更新", shadowOf(shown.get(0)).getContentTitle().toString());
        // Sending the content intent stands in for the user's tap; the title check above makes
        // sure it is this message's notification and not some other one.
        shown.get(0).contentIntent.send();
        // Clearing the shown notifications keeps index 0 pointing at the newest one, so a second
        // tap in the same test reads its own message.
        manager.cancelAll();
        // Idling runs the click handling that the pending intent queued on the main thread, and
        // nextStartedActivity can only see it after that.
        shadowOf(Looper.getMainLooper()).idle();
        return nextStartedActivity();
    }

    private static int tabShown(Intent intent) {
        // setup() drives the activity through create, start and resume, so the ViewPager has
        // already picked its page from the intent's extras.
        NotifyMessageActivity activity = Robolectric.buildActivity(NotifyMessageActivity.class, intent).setup().get();
        return ((ViewPager) activity.findViewById(R.id.vp_notify_message)).getCurrentItem();
    }

    @Test
    public void theDeviceTokenGoesWithTheLogin() throws Exception {
        // A one-element array lets the route's lambda store the token it saw, because a lambda
        // cannot assign to a local variable.
        String[] sent = new String[1];
        // The route call returns the login route in place before, so the wrapper below can still
        // give the usual answer and the finally block can put it back.
        ReplacementServer.Route login = server().route("applogin/userLogin", null);
        server().route("applogin/userLogin", data -> {
            sent[0] = data.getString("token");
            return login.answer(data);
        });
        try {
            logIn("buyer01", 1);
        } finally {
            // Restoring in finally keeps the normal login route for later tests even when the
            // login fails.
            server().route("applogin/userLogin", login);
        }

        // The token must be non-empty, so that two empty values do not count as a match.
        assertFalse(BaseApplication.pushToken.isEmpty());
        assertEquals(BaseApplication.pushToken, sent[0]);
    }

    @Test
    public void aTappedPushOpensTheTabOfItsType() throws Exception {
        logIn("buyer01", 1);

        // Each action type maps to its own tab: "1" opens page 1, "3" opens page 2 and "2" opens
        // page 0.
        Intent system = tap("{\"action_type\":\"1\"}");
        assertEquals(NotifyMessageActivity.class.getName(), system.getComponent().getClassName());
        assertEquals(1, tabShown(system));
        assertEquals(2, tabShown(tap("{\"action_type\":\"3\"}")));
        assertEquals(0, tabShown(tap("{\"action_type\":\"2\"}")));
    }

    @Test
    public void aPushWithoutActionTypeOpensTheFirstTab() throws Exception {
        logIn("buyer01", 1);

        // A custom payload with no action_type at all falls back to page 0.
        assertEquals(0, tabShown(tap("{\"title\":\"系统维护通知\"}")));
    }

    @Test
    public void aTapIsIgnoredWhenNobodyIsLoggedIn() throws Exception {
        // After freshStart with no login, the tap starts no activity at all, so
        // nextStartedActivity gives null.
        assertNull(tap("{\"action_type\":\"1\"}"));
    }
}
