/*
 * Exercises SettingActivity for a logged-in buyer: the cache size line and its clear row, the
 * base-info row, the version check whose answers arrive through the Beta listeners, and logout.
 * Every test first calls server() and logs in "buyer01" with 1. The logout test goes through a
 * confirm dialog, once cancelled and once accepted. It then builds FlashAcitvity to show that the
 * skip leads to SelectRoleActivity once the role is gone, and that LoginActivity still opens
 * without finishing.
 */
package com.melrivo.app.view.activity;

import android.app.AlertDialog;
import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melrivo.app.R;
import com.melrivo.app.bean.UserManager;
import com.tencent.bugly.beta.Beta;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: the cache, the version check's answer, editing the profile and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        server();
        logIn("buyer01", 1);
    }

    @Test
    public void showsAndClearsTheCache() throws Exception {
        // Writes 2048 zero bytes into the app cache directory so the size line has a known value:
        // 2048 / 1024 gives "2.00KB".
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "image.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = activity.findViewById(R.id.tv_setting_cache);
        // Kilobytes are shown with two decimals, while zero bytes are shown below as "0.0B", a
        // different format.
        assertEquals("2.00KB", size.getText().toString());

        // Clearing shows a toast, resets the line and deletes the file from disk.
        activity.findViewById(R.id.ll_setting_clear_cache).performClick();
        assertEquals(activity.getString(R.string.clear_cache), latestToastText());
        assertEquals("0.0B", size.getText().toString());
        assertFalse(cached.exists());

        // The base-info row on the same screen opens ModifyBaseInfoActivity.
        activity.findViewById(R.id.ll_setting_modify_baseinfo).performClick();
        assertEquals(ModifyBaseInfoActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** Bugly cannot check under Robolectric (see README); its "no upgrade" answer reaches the listeners the app set. */
    @Test
    public void theVersionCheckAsksBuglyWhoseNoUpgradeAnswerIsToasted() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.ll_setting_version_update).performClick();

        // The listeners are called exactly as they stand after the click; the boolean passed to
        // onUpgrading is the manual-check flag, answered by the waiting toast.
        Beta.upgradeStateListener.onUpgrading(true);
        assertEquals(activity.getString(R.string.waiting_to_check), latestToastText());
        // A result of 0 with null upgrade info is the no-new-version answer, which the app reports
        // with the new_version string.
        Beta.upgradeListener.onUpgrade(0, null, true, false);
        assertEquals(activity.getString(R.string.new_version), latestToastText());
    }

    @Test
    public void logOutClearsTheLoginAndRoleClosesEveryScreenAndTheNextStartAsksTheRole() throws Exception {
        // A MainActivity is built first so the test can check that logout also finishes screens
        // other than settings.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        activity.findViewById(R.id.btn_quit).performClick();
        // The quit button opens a confirm dialog instead of logging out at once.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Cancelling and then idling the main looper to run any posted work leaves the screen open
        // and the login in place.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertTrue(UserManager.isLogin());

        activity.findViewById(R.id.btn_quit).performClick();
        // Confirming finishes both settings and main, ends the login and removes role_type from
        // "taxi_sp" entirely.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertTrue(main.isFinishing());
        assertFalse(UserManager.isLogin());
        assertFalse(SPUtils.getInstance("taxi_sp").contains("role_type"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FlashAcitvity flash = Robolectric.buildActivity(FlashAcitvity.class).setup().get();
        // Polls until the skip label shows.
        waitUntil(() -> flash.findViewById(R.id.tv_time_out).getVisibility() == View.VISIBLE);
        // Drains every start recorded so far, so the next read belongs to the skip tap alone.
        while (nextStartedActivity() != null) {
            // what opened before the skip
        }
        flash.findViewById(R.id.tv_time_out).performClick();
        Intent next = nextStartedActivity();
        // With role_type removed, the skip leads to choosing a role.
        assertEquals(SelectRoleActivity.class.getName(), next.getComponent().getClassName());
        // The login screen reads the role as an int, as MainActivity does.
        assertFalse(Robolectric.buildActivity(LoginActivity.class).setup().get().isFinishing());
    }
}
