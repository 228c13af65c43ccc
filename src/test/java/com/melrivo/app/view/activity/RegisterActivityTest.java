/*
 * Drives registration as the login screen starts it, against a freshly reset server. openFromLogin
 * stores guest role 4, taps the login screen's right button and checks that register is asked for
 * role 2. It then builds the register screen from that intent and accepts the service agreement,
 * which enables the register button. One test checks the refusals in order: offline, then each
 * field check, then a name already taken, found either on leaving the name box or on submit. The
 * other test registers a new account and checks that it goes on to the profile form.
 */
package com.melrivo.app.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.api.LoginApiImpl;
import com.melrivo.app.net.error.UnbindError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Registering from the login screen: the name check, the form's checks in their order, then the profile form. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    @Before
    public void setUp() throws Exception {
        freshStart();
    }

    /** The register screen as the login screen opens it, with the guest role 4 stored. */
    private RegisterActivity openFromLogin() {
        // With role 4 stored, the login screen opens register with role_type 2 in its intent.
        SPUtils.getInstance("taxi_sp").put("role_type", 4);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ll_right_back).performClick();
        Intent intent = nextStartedActivity();
        assertEquals(2, intent.getIntExtra("role_type", 0));
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        // Register stays disabled until the service agreement is accepted.
        assertFalse(register.btnRegister.isEnabled());
        register.findViewById(R.id.tv_rigster_service).performClick();
        SelectRoleActivityTest.answerAgreement(register, R.id.tv_agree);
        assertTrue(register.btnRegister.isEnabled());
        return register;
    }

    /**
     * Sets the three fields and submits in one step, so each case below is a single click.
     */
    private static void fill(RegisterActivity register, String name, String pwd, String again) {
        register.edtUserName.setText(name);
        register.edtFirstPwd.setText(pwd);
        register.edtSecondePwd.setText(again);
        register.btnRegister.performClick();
    }

    @Test
    public void offlineNothingIsSentTheFormIsCheckedInOrderAndATakenNameIsTold() throws Exception {
        RegisterActivity register = openFromLogin();
        ConnectivityManager connectivity = (ConnectivityManager) register.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // Removing the active network makes the screen see the device as offline before anything
        // is sent.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        fill(register, "newuser", "123456", "123456");
        // The offline toast is posted rather than shown at once, so time is allowed to pass and
        // the main looper is run.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(register.getString(R.string.net_disabled), latestToastText());
        assertFalse(register.isFinishing());
        // Restores the network so the field checks below are reached.
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // The cases follow the screen's own order: name, password, password length, then match.
        // Lengths 5 and 21 both get the same message, while 6 passes.
        String[][] cases = {
                {"", "", "x", register.getString(R.string.user_name_not_allow_empty)},
                {"newuser", "", "x", register.getString(R.string.user_pwd_not_allow_empty)},
                {"newuser", "12345", "x", register.getString(R.string.please_set_pwd)},
                {"newuser", "123456789012345678901", "x", register.getString(R.string.please_set_pwd)},
                {"newuser", "123456", "1234567", register.getString(R.string.pwd_not_equal)},
        };
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2]);
            assertEquals(c[3], latestToastText());
        }

        register.edtUserName.setText("buyer01");
        // Losing focus on the name box checks the name with the server before any submit.
        register.onFocusChange(register.edtUserName, false);
        waitUntil(() -> "用户名已存在".equals(latestToastText()));
        // Clears the toast from the focus check so the next wait can only pass on the submit's own
        // toast.
        ShadowToast.reset();
        fill(register, "buyer01", "123456", "123456");
        waitUntil(() -> "用户名已存在".equals(latestToastText()));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aNewAccountGoesOnToTheProfileForm() throws Exception {
        RegisterActivity register = openFromLogin();
        fill(register, "supplier09", "abc123", "abc123");
        waitUntil(register::isFinishing);

        assertEquals(register.getString(R.string.register_success), latestToastText());
        Intent form = nextStartedActivity();
        assertEquals(FillInformationActivity.class.getName(), form.getComponent().getClassName());
        // The server gives the new account id 6, and startFrom 0 marks the form as opened after
        // registering.
        assertEquals(6, form.getIntExtra("userId", 0));
        assertEquals(0, form.getIntExtra("startFrom", -1));
        try {
            // Logging in with the new account fails with UnbindError, whose response still carries
            // the user id.
            new LoginApiImpl().loginByPwd("supplier09", "abc123", 2).blockingFirst();
            fail("a new account has no profile yet");
        } catch (UnbindError expected) {
            assertTrue(expected.getResponStr().contains("\"user_id\":6"));
        }
    }
}
