/*
 * Tests the forgotten-password flow from the login link, against a freshly started server. Step
 * one sends an e-mail code, first to an unknown address and then to a registered one, and reads
 * the real code from the server. It then checks a wrong code locally and passes the right code and
 * the address to step two. Step two refuses a short password, then saves a new one. Direct API
 * logins show that the new password works and the old one fails.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;

import com.melrivo.app.R;
import com.melrivo.app.api.LoginApiImpl;
import com.melrivo.app.net.error.ApiError;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
import static org.junit.Assert.fail;

/** Forgot password: the code sent to the e-mail, checked, then the new password, which then logs in. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdStepOneActivityTest {

    private ReplacementServer server;

    @Rule
    public final TestRule countdowns = countdownsOn(new TestScheduler());

    @Before
    public void setUp() throws Exception {
        server = freshStart();
    }

    @Test
    public void aCheckedCodeSetsTheNewPasswordInPlaceOfTheOld() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pwd).performClick();
        ForgetPwdStepOneActivity one = Robolectric.buildActivity(ForgetPwdStepOneActivity.class, nextStartedActivity()).setup().get();
        // Next stays disabled until a code has been sent.
        assertFalse(one.btnNext.isEnabled());

        one.edtUserPhone.setText("nobody@example.com");
        one.btnTimeCount.performClick();
        // An unregistered address is refused by the server, and the send button becomes usable
        // again.
        waitUntil(() -> "该账号未注册".equals(latestToastText()) && one.btnTimeCount.isEnabled());

        one.edtUserPhone.setText("buyer03@example.com");
        one.btnTimeCount.performClick();
        waitUntil(() -> one.btnNext.isEnabled());
        // Reads the code the server sent to this address.
        String code = AuthRoutes.sentCode(server, "buyer03@example.com", 1);
        one.edtUserCode.setText(code + "9");
        one.btnNext.performClick();
        // A wrong code is rejected at once with no wait, so step one compares it with the sent
        // code itself.
        assertEquals(one.getString(R.string.code_error), latestToastText());

        one.edtUserCode.setText(code);
        one.btnNext.performClick();
        assertTrue(one.isFinishing());
        Intent next = nextStartedActivity();
        // Step two receives both the code and the address it was sent to.
        assertEquals(code, next.getStringExtra("code"));
        assertEquals("buyer03@example.com", next.getStringExtra("number"));

        ForgetPwdStepTwoActivity two = Robolectric.buildActivity(ForgetPwdStepTwoActivity.class, next).setup().get();
        two.edtNewPwd.setText("abc12");
        two.edtNewPwdAgain.setText("abc12");
        two.btnFinish.performClick();
        // The five-character password is refused with the please-set-password message before
        // anything is sent.
        assertEquals(two.getString(R.string.please_set_pwd), latestToastText());
        two.edtNewPwd.setText("newpass8");
        two.edtNewPwdAgain.setText("newpass8");
        two.btnFinish.performClick();
        waitUntil(two::isFinishing);

        // The new password logs in user 5.
        assertEquals("5", new LoginApiImpl().loginByPwd("buyer03", "newpass8", 1).blockingFirst().getData().getData().getUser_id() + "");
        try {
            new LoginApiImpl().loginByPwd("buyer03", "123456", 1).blockingFirst();
            fail("the old password still logs in");
        } catch (ApiError expected) {
            // The old password now fails with the server's error message, raised as an ApiError by
            // the blocking call.
            assertEquals("账号或密码错误", expected.getMessage());
        }
    }
}
