/*
 * Checks the contact screen that the profile form opens for the phone or e-mail row. One test
 * sends a code, steps the countdown on a test clock, rejects a wrong code and accepts the right
 * one. It then passes the result back to the profile and logs in with the new phone. The other
 * test walks the checks on an empty or malformed address and a missing code, and then has the
 * server refuse an address already in use.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.api.LoginApiImpl;
import com.melrivo.app.dialog.LoadingDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.TestScheduler;
import server.AuthRoutes;
import server.ReplacementServer;

import static com.melrivo.app.AppTestSupport.countdownsOn;
import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Changing the phone or e-mail from the profile form: the code with its countdown, the save, then logging in with it. */
@RunWith(RobolectricTestRunner.class)
public class ModifyContactInfoActivityTest {

    /**
     * Countdown time moves only when this test clock is advanced, so the seconds shown are exact.
     */
    private final TestScheduler clock = new TestScheduler();
    @Rule
    public final TestRule countdowns = countdownsOn(clock);
    /**
     * The server from freshStart, used to read which code it sent.
     */
    private ReplacementServer server;
    private ModifyBaseInfoActivity profile;

    @Before
    public void setUp() throws Exception {
        server = freshStart();
        logIn("buyer01", 1);
        // The profile form is built directly here, with no intent.
        profile = Robolectric.buildActivity(ModifyBaseInfoActivity.class).setup().get();
        // The profile is ready once job names are loaded and the loading dialog is gone.
        waitUntil(() -> profile.jobNames != null && LoadingDialog.dialog == null);
    }

    /** The contact screen as the profile form opens it for the phone or the e-mail row. */
    private ShadowActivity.IntentForResult open(int row) {
        profile.findViewById(row).performClick();
        return shadowOf(profile).getNextStartedActivityForResult();
    }

    @Test
    public void newPhoneWithItsCodeIsSavedShownAndLogsIn() throws Exception {
        ShadowActivity.IntentForResult started = open(R.id.tv_modify_phone);
        assertEquals("phone", started.intent.getStringExtra("contact"));
        ModifyContactInfoActivity contact = Robolectric.buildActivity(ModifyContactInfoActivity.class, started.intent).setup().get();
        ((EditText) contact.findViewById(R.id.ed_number)).setText("13911112222");
        TextView countdown = contact.findViewById(R.id.btn_time_count);
        countdown.performClick();
        waitUntil(() -> LoadingDialog.dialog == null);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // After one second the button reads "get again" with 59 left and stays disabled, so the
        // countdown starts at 60.
        assertEquals(contact.getString(R.string.get_again) + "(59)", countdown.getText().toString());
        assertFalse(countdown.isEnabled());

        // The code is read from what the server sent to this number.
        String code = AuthRoutes.sentCode(server, "13911112222", 2);
        ((EditText) contact.findViewById(R.id.edt_info_code)).setText(code + "1");
        contact.findViewById(R.id.btn_save_contact_info).performClick();
        waitUntil(() -> "验证码错误".equals(latestToastText()));
        ((EditText) contact.findViewById(R.id.edt_info_code)).setText(code);
        contact.findViewById(R.id.btn_save_contact_info).performClick();
        waitUntil(contact::isFinishing);

        // The profile receives the contact screen's result as it would after the screen finishes.
        shadowOf(profile).receiveResult(started.intent, shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(contact).getResultCode());
        assertEquals("13911112222", ((TextView) profile.findViewById(R.id.tv_modify_phone)).getText().toString());
        // Logging in with the new phone and the password 123456 gives user 1, which shows the
        // server saved the change.
        assertEquals(1, new LoginApiImpl().loginByPwd("13911112222", "123456", 1).blockingFirst().getData().getData().getUser_id());

        // Once 60 more seconds pass, the countdown has run out and the button reads "get code"
        // again.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(contact.getString(R.string.get_message_code), countdown.getText().toString());
    }

    @Test
    public void theNumberAndCodeAreCheckedAndATakenEmailIsRefused() throws Exception {
        ModifyContactInfoActivity contact = Robolectric.buildActivity(ModifyContactInfoActivity.class, open(R.id.tv_modify_email).intent).setup().get();
        EditText number = contact.findViewById(R.id.ed_number);
        // With the field empty, asking for a code only shows a toast.
        contact.findViewById(R.id.btn_time_count).performClick();
        assertEquals(contact.getString(R.string.email_number_empty), latestToastText());
        // An address with no top-level domain fails the format check.
        number.setText("buyer03@example");
        contact.findViewById(R.id.btn_time_count).performClick();
        assertEquals(contact.getString(R.string.email_format_error), latestToastText());
        // Saving without a code is refused before anything is sent.
        contact.findViewById(R.id.btn_save_contact_info).performClick();
        assertEquals(contact.getString(R.string.user_login_code_not_allow_empty), latestToastText());

        number.setText("buyer03@example.com");
        contact.findViewById(R.id.btn_time_count).performClick();
        waitUntil(() -> LoadingDialog.dialog == null);
        ((EditText) contact.findViewById(R.id.edt_info_code)).setText(AuthRoutes.sentCode(server, "buyer03@example.com", 2));
        contact.findViewById(R.id.btn_save_contact_info).performClick();
        // A valid code for an address that another account already uses is refused by the server,
        // and the screen stays open.
        waitUntil(() -> "该手机号或邮箱已被其他账号使用".equals(latestToastText()));
        assertFalse(contact.isFinishing());
    }
}
