/*
 * Robolectric tests of the bind screen, opened with a WeChat third id, login type "2" and an
 * avatar url built from that id. sendCode types the account, taps the code button, waits for the
 * loading dialog to go, then asks the server route helper for the code it sent. The tests cover a
 * new e-mail becoming a new account that moves on to the profile form, a supplier guest's role
 * reaching the bind request, and an existing phone logging in and closing the login screen.
 * freshStart supplies the server handle that both sendCode and the route swap use.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
import static org.junit.Assert.assertTrue;

/** Binding a WeChat account to a phone or e-mail, as the WeChat sign-in's -10 outcome opens it. */
@RunWith(RobolectricTestRunner.class)
public class BindUserActivityTest {

    private ReplacementServer server;

    /**
     * Countdowns run on a TestScheduler, whose clock moves only when a test advances it, so the
     * code button's countdown never ticks during these tests.
     */
    @Rule
    public final TestRule countdowns = countdownsOn(new TestScheduler());

    @Before
    public void setUp() throws Exception {
        server = freshStart();
    }

    private static BindUserActivity open(String thirdId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindUserActivity.class);
        intent.putExtra("third_id", thirdId);
        intent.putExtra("login_type", "2");
        intent.putExtra("headimgurl", "https://wx.example/head/" + thirdId + ".png");
        return Robolectric.buildActivity(BindUserActivity.class, intent).setup().get();
    }

    /** Sends the code to the account; answers the code that the user then reads. */
    private String sendCode(BindUserActivity bind, String account) throws InterruptedException {
        bind.edNumber.setText(account);
        bind.btnTimeCount.performClick();
        // The code request is only complete once the loading dialog is cleared; reading the code
        // before that could miss it.
        waitUntil(() -> LoadingDialog.dialog == null);
        return AuthRoutes.sentCode(server, account, 3);
    }

    @Test
    public void aNewEMailMakesANewAccountThatFillsInItsProfile() throws Exception {
        BindUserActivity bind = open("wx_new");
        String code = sendCode(bind, "lin@example.com");

        // Appending "1" makes the code wrong, for example "123456" becomes "1234561", which must
        // give the code_error toast without finishing.
        bind.edtInfoCode.setText(code + "1");
        bind.btnBind.performClick();
        assertEquals(bind.getString(R.string.code_error), latestToastText());

        bind.edtInfoCode.setText(code);
        bind.btnBind.performClick();
        waitUntil(bind::isFinishing);
        Intent form = nextStartedActivity();
        assertEquals(FillInformationActivity.class.getName(), form.getComponent().getClassName());
        // The new account gets user id 6 and opens the profile form with startFrom 1, passing on
        // the avatar url built from "wx_new".
        assertEquals(6, form.getIntExtra("userId", 0));
        assertEquals(1, form.getIntExtra("startFrom", 0));
        assertEquals("https://wx.example/head/wx_new.png", form.getStringExtra("headimgurl"));
        // Binding a new account does not log in; that is left to the profile form that follows.
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void aSupplierGuestBindsAsASupplier() throws Exception {
        // role_type 4 is stored before the screen opens; the test expects it to reach the bind
        // request as user_type "2".
        SPUtils.getInstance("taxi_sp").put("role_type", 4);
        // A one-element array lets the route lambda record the value it sees.
        String[] sent = new String[1];
        // route returns the handler it replaces, which is kept both to delegate to and to put back
        // afterwards.
        ReplacementServer.Route bindAccount = server.route("applogin/bindaccount", null);
        server.route("applogin/bindaccount", data -> {
            sent[0] = data.getString("user_type");
            return bindAccount.answer(data);
        });
        try {
            BindUserActivity bind = open("wx_new");
            bind.edtInfoCode.setText(sendCode(bind, "lin@example.com"));
            bind.btnBind.performClick();
            waitUntil(bind::isFinishing);
        } finally {
            // Restoring in finally puts the original handler back even when the wait or a click
            // throws.
            server.route("applogin/bindaccount", bindAccount);
        }
        assertEquals("2", sent[0]);
    }

    @Test
    public void anExistingPhoneLogsInAndClosesTheLoginScreen() throws Exception {
        // The login screen is built first so the test can check that a successful bind finishes
        // it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        BindUserActivity bind = open("wx_supplier01");
        // Switches the form to phone before the number is typed.
        bind.findViewById(R.id.rdb_phone).performClick();
        String code = sendCode(bind, "13800000002");

        bind.edtInfoCode.setText(code);
        bind.btnBind.performClick();
        waitUntil(bind::isFinishing);

        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The phone 13800000002 belongs to the existing user "2", who is now logged in.
        assertEquals("2", UserManager.getUserId());
        assertTrue(login.isFinishing());
    }
}
