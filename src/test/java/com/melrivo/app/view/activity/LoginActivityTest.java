/*
 * Exercises LoginActivity against a freshly started test server, with a TestScheduler wired in
 * through the countdowns rule so the resend countdown can be stepped by hand. agreedLogin builds
 * the screen and accepts the agreement, which must happen before the login button enables; logIn
 * fills the two fields and clicks. Tests cover password login, empty and wrong passwords, a
 * profile that opens the fill-in form, phone-code login with its countdown, and guest login for
 * each stored role. The third-party sign-in goes through signInWithWeChat, which holds the
 * server's reply and checks that the result reaches the screen only on the main thread.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.bean.UserManager;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;
import server.AuthRoutes;
import server.ReplacementServer;

import static com.melrivo.app.AppTestSupport.countdownsOn;
import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in: password, code by phone, guest, and WeChat's three outcomes; the agreement gates the button. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Virtual time that moves only when the test calls triggerActions or advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Built from clock, so the countdown in the phone-code test moves only when that test drives
     * clock.
     */
    @Rule
    public final TestRule countdowns = countdownsOn(clock);
    /**
     * Kept from freshStart for reading sent codes and for swapping the third-party login route.
     */
    private ReplacementServer server;

    @Before
    public void setUp() throws Exception {
        server = freshStart();
        // Every test starts with stored role 1; a supplier's password login later changes it to 2.
        SPUtils.getInstance("taxi_sp").put("role_type", 1);
    }

    @After
    public void tearDown() {
        UMShareAPI.setUserInfoForTest(null);
    }

    /** The login screen as role selection opens it, with the agreement accepted through its page. */
    private LoginActivity agreedLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.btnLogin.isEnabled());
        login.findViewById(R.id.tv_privacy).performClick();
        SelectRoleActivityTest.answerAgreement(login, R.id.tv_agree);
        assertTrue(login.agreeCheckBox.isChecked());
        assertTrue(login.btnLogin.isEnabled());
        return login;
    }

    /**
     * The account field takes either a user name or a phone number, and the secret field a
     * password or a code, depending on the login mode.
     */
    private static void logIn(LoginActivity login, String account, String secret) {
        login.edtUserName.setText(account);
        login.edtUserPwd.setText(secret);
        login.btnLogin.performClick();
    }

    private static void waitForToast(String text) throws InterruptedException {
        waitUntil(() -> text.equals(latestToastText()));
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensTheMainScreen() throws Exception {
        LoginActivity login = agreedLogin();
        logIn(login, "supplier01", "123456");
        waitUntil(login::isFinishing);

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // A successful login stores both the user id and that user's role, 2 for supplier01,
        // replacing the 1 set in setUp.
        assertEquals("2", UserManager.getUserId());
        assertEquals(2, SPUtils.getInstance("taxi_sp").getInt("role_type"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnUnfilledProfileOpensTheForm() throws Exception {
        LoginActivity login = agreedLogin();
        logIn(login, "buyer01", "");
        // No wait is needed, because the empty-password check shows its toast on the spot, before
        // any request.
        assertEquals(login.getString(R.string.user_login_pwd_not_allow_empty), latestToastText());

        logIn(login, "buyer01", "654321");
        waitForToast("账号或密码错误");
        // A rejected login leaves no user stored.
        assertFalse(UserManager.isLogin());

        logIn(login, "buyer02", "123456");
        // Peeking waits for the start without consuming it, so nextStartedActivity can then take
        // it.
        waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent form = nextStartedActivity();
        assertEquals(FillInformationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(3, form.getIntExtra("userId", 0));
        // This login path passes startFrom 2, while the third-party path below passes 1 for the
        // same unfilled profile.
        assertEquals(2, form.getIntExtra("startFrom", 0));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aCodeSentToThePhoneLogsIn() throws Exception {
        LoginActivity login = agreedLogin();
        login.findViewById(R.id.img_phone_login).performClick();
        TextView send = login.findViewById(R.id.btn_time_count);
        assertEquals(View.VISIBLE, send.getVisibility());

        login.edtUserName.setText("13800000005");
        send.performClick();
        // Each poll runs the actions due on clock until the label ends in "(60)", the first value
        // the countdown shows.
        waitUntil(() -> {
            clock.triggerActions();
            return send.getText().toString().endsWith("(60)");
        });
        assertFalse(send.isEnabled());
        // Reads the code the server issued for this phone.
        String code = AuthRoutes.sentCode(server, "13800000005", 1);

        // Picks a code that is sure to be wrong: 111111 if the real code is 000000, otherwise
        // 000000.
        logIn(login, "13800000005", code.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        logIn(login, "13800000005", code);
        waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertEquals("5", UserManager.getUserId());

        // After 60 virtual seconds the countdown ends; idling the main looper applies the label
        // and enabled-state updates it posted.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(login.getString(R.string.get_message_code), send.getText().toString());
        assertTrue(send.isEnabled());
    }

    @Test
    public void aGuestGetsTheGuestFormOfTheRole() {
        int[][] roles = {{1, 3}, {2, 4}, {3, 3}, {4, 4}}; // 3 and 4: after a guest visit
        // Each role builds a fresh screen and consumes its own started intent, so intents from
        // earlier iterations never leak into the next check.
        for (int[] role : roles) {
            SPUtils.getInstance("taxi_sp").put("role_type", role[0]);
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            login.findViewById(R.id.btn_guest_login).performClick();

            assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
            assertEquals(role[1], SPUtils.getInstance("taxi_sp").getInt("role_type"));
            assertTrue(login.isFinishing());
            assertFalse(UserManager.isLogin());
        }
    }

    /** WeChat sign-in answered by the stand-in as the test sets it; the server decides by the WeChat id. */
    private Intent signInWithWeChat(String uid) throws Exception {
        // The icon URL is derived from the uid, so the bind test can check that the screen passed
        // it on unchanged.
        Map<String, String> answer = new HashMap<>();
        answer.put("uid", uid);
        answer.put("iconurl", "https://wx.example/head/" + uid + ".png");
        UMShareAPI.setUserInfoForTest(answer);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        CountDownLatch asked = new CountDownLatch(1);
        CountDownLatch reply = new CountDownLatch(1);
        // The wrapper delegates to the route that server.route returned and re-registers it in
        // finally, so the original handler answers and is put back even if an assertion fails.
        ReplacementServer.Route[] thirdLogin = new ReplacementServer.Route[1];
        // The handler signals that the request arrived, then blocks until the test releases the
        // reply, which holds the response until the test is ready.
        thirdLogin[0] = server.route("applogin/thirdlogin", data -> {
            asked.countDown();
            try {
                reply.await();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            return thirdLogin[0].answer(data);
        });
        try {
            login.findViewById(R.id.img_weixin_login).performClick();
            // The reply is released only after the request is seen, so the half-second sleep that
            // follows lies wholly after the response was sent.
            waitUntil(() -> asked.getCount() == 0);
            reply.countDown();
            Thread.sleep(500);
            assertFalse("the answer reaches the screen on the main thread only", login.isFinishing());
            waitUntil(login::isFinishing);
        } finally {
            server.route("applogin/thirdlogin", thirdLogin[0]);
        }
        // The activity that sign-in started: the bind screen, the main screen or the profile form.
        return nextStartedActivity();
    }

    @Test
    public void weChatSignInCancelledOrItsThreeOutcomes() throws Exception {
        // With no user info set, sign-in is reported as cancelled: a toast and no activity
        // started.
        LoginActivity cancelled = Robolectric.buildActivity(LoginActivity.class).setup().get();
        cancelled.findViewById(R.id.img_weixin_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cancelled.getString(R.string.user_cancel_access), latestToastText());
        assertNull(nextStartedActivity());

        Intent bind = signInWithWeChat("wx_unknown");
        assertEquals(BindUserActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("wx_unknown", bind.getStringExtra("third_id"));
        // An unknown third-party id leads to binding, with its id, login type "2" and head image
        // URL passed along.
        assertEquals("2", bind.getStringExtra("login_type"));
        assertEquals("https://wx.example/head/wx_unknown.png", bind.getStringExtra("headimgurl"));

        Intent main = signInWithWeChat("wx_buyer01");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("1", UserManager.getUserId());

        // Login info is cleared so the isLogin check below reflects only the buyer02 sign-in, not
        // the buyer01 one before it.
        UserManager.clearLoginInfo();
        Intent form = signInWithWeChat("wx_buyer02");
        assertEquals(FillInformationActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(3, form.getIntExtra("userId", 0));
        assertEquals(1, form.getIntExtra("startFrom", 0));
        assertFalse(UserManager.isLogin());
    }
}
