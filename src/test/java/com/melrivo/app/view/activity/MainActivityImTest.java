/*
 * Follows the IM session of the logged-in buyer through the main screen's lifetime. Opening the
 * main screen logs in to IM, and a second client logging in as the same account forces this one
 * offline. The prompt then shows, and its positive button logs in again, which in turn kicks the
 * other client. Destroying the main screen logs out of IM but keeps the stored user.
 */
package com.melrivo.app.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.melrivo.app.R;
import com.melrivo.app.bean.UserManager;
import com.tencent.imsdk.OtherImClient;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.ImTestSupport.noLoadingDialogLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** IM at the main screen: log-in with the server's user_sig, the forced-offline prompt and its Enter, log-out on destroy. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityImTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        // Clears any loading dialog left over from an earlier test before this one starts.
        noLoadingDialogLeft();
        logIn("buyer01", 1);
    }

    @Test
    public void logsInToImThenAnotherLoginForcesItOfflineAndEnterLogsInAgain() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // "melrivo_1" is the IM identity the app logs in with for user 1, the same value later
        // read back as user_str.
        waitUntil(() -> "melrivo_1".equals(TIMManager.getInstance().getLoginUser()));

        // A second client on the same account is what forces this session offline.
        OtherImClient elsewhere = new OtherImClient("buyer01", 1);
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_account_longin_other_device),
                ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // While the prompt is up, this client is no longer logged in to IM.
        assertNull(TIMManager.getInstance().getLoginUser());

        // Pressing Enter on the prompt logs in again, so now the other client is the one kicked.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> elsewhere.kicked && "melrivo_1".equals(TIMManager.getInstance().getLoginUser()));

        main.pause().stop().destroy();
        // Destroying the main screen is the step that logs out of IM.
        waitUntil(() -> TIMManager.getInstance().getLoginUser() == null);
        // Only the IM session ends on destroy, and the stored user info, including its IM
        // identity, is left as it was.
        assertEquals("melrivo_1", UserManager.getUserInfo().getUser_str());
    }
}
