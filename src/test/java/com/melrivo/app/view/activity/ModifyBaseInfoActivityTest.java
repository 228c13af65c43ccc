/*
 * Exercises the profile form as it is reached from settings. The first test checks that the fields
 * show the stored profile, then changes the nickname, sex, job and area through the pickers and
 * saves. It then verifies the local user, the server's copy and the "my" tab. The second test
 * refuses an empty nickname without sending anything. The third feeds a gallery result in and
 * waits for the uploaded avatar's URL to reach both the local user and the server.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivo.app.R;
import com.melrivo.app.api.UserInfoApiImpl;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.dialog.LoadingDialog;
import com.melrivo.app.view.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.pick;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Editing the profile from settings: the form as stored, the pickers, the avatar upload, the save, and the my tab after. */
@RunWith(RobolectricTestRunner.class)
public class ModifyBaseInfoActivityTest {

    /**
     * The form under test, opened fresh for each test in setUp.
     */
    private ModifyBaseInfoActivity form;

    @Before
    public void setUp() throws Exception {
        freshStart();
        logIn("buyer01", 1);
        // Opening the form through the settings row means it gets exactly the intent that settings
        // sends.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.ll_setting_modify_baseinfo).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        form = Robolectric.buildActivity(ModifyBaseInfoActivity.class, intent).setup().get();
        // The form is ready once the job names have loaded and the loading dialog is gone, and
        // every test relies on both before touching the pickers.
        waitUntil(() -> form.jobNames != null && LoadingDialog.dialog == null);
    }

    /**
     * Reads the displayed text of a TextView on the form by its id.
     */
    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    @Test
    public void savedProfileIsStoredAndShownOnTheMyTab() throws Exception {
        // These values come from the seeded profile of user 1.
        assertEquals("李伟", text(R.id.edt_info_nick));
        assertEquals("采购经理", text(R.id.tv_work));
        assertEquals("中国上海", text(R.id.tv_area));
        assertEquals("13800000001", text(R.id.tv_modify_phone));

        ((EditText) form.findViewById(R.id.edt_info_nick)).setText("李伟强");
        form.findViewById(R.id.rb_women).performClick();
        form.findViewById(R.id.ll_postion).performClick();
        // pick(2) chooses in the job picker that the row just opened, and the result shows as
        // "工程师" below.
        pick(2);
        form.findViewById(R.id.ll_address_select).performClick();
        // The area picker takes two indices, and (2, 1) ends up as "马来西亚槟城".
        pick(2, 1);
        assertEquals("工程师", text(R.id.tv_work));
        assertEquals("马来西亚槟城", text(R.id.tv_area));
        form.findViewById(R.id.btn_save_info).performClick();
        // Saving is asynchronous, and the form finishes only after the server accepts the change.
        waitUntil(form::isFinishing);
        assertEquals(form.getString(R.string.modify_success), latestToastText());
        assertEquals("李伟强", UserManager.getUserInfo().getUser_nick_name());
        // The women button is stored as sex value 14.
        assertEquals(14, UserManager.getUserInfo().getSex());
        // Reading the profile back from the server shows that the picks were sent as ids, job 13
        // and province 32, not as their display names.
        BasicInformation.UserDataDetailRespons stored = new UserInfoApiImpl().getBasicInformation("1").blockingFirst().getData().getUserData();
        assertEquals(13, stored.getJob());
        assertEquals(32, stored.getPk_province());

        // A new main screen shows that the "my" tab reads the saved nickname.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The "my" fragment is found among those the activity holds, and its nickname field is
        // checked.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyFragment) {
                assertEquals("李伟强", ((TextView) fragment.getView().findViewById(R.id.tv_nick_name)).getText().toString());
            }
        }
    }

    @Test
    public void anEmptyNicknameIsNotSent() {
        ((EditText) form.findViewById(R.id.edt_info_nick)).setText("");
        form.findViewById(R.id.btn_save_info).performClick();
        // The empty nickname is caught on the device with a toast, so the form stays open.
        assertEquals(form.getString(R.string.user_name_not_allow_empty), latestToastText());
        assertFalse(form.isFinishing());
        // The stored nickname keeps its seeded value because nothing was sent.
        assertEquals("李伟", UserManager.getUserInfo().getUser_nick_name());
    }

    @Test
    public void theAvatarFromTheGalleryIsUploadedAndStored() throws Exception {
        form.findViewById(R.id.rImg_face_fill_info).performClick();
        // Tapping the avatar starts the gallery for a result, and its request code is the one the
        // result must come back with.
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);
        File cut = File.createTempFile("crop", ".png");
        // A few bytes are written to a temp file, which serves as both the cropped path and the
        // compressed path of the chosen image.
        Files.write(cut.toPath(), new byte[]{(byte) 0x89, 0x50, 0x4e, 0x47, 0x0d, 0x0a, 0x1a, 0x0a});
        LocalMedia chosen = new LocalMedia("/sdcard/DCIM/face.jpg", "image/jpeg", 0, 640, 480);
        chosen.setCutPath(cut.getPath());
        chosen.setCompressPath(cut.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(chosen);
        // Handing this intent back with RESULT_OK is how the form receives the chosen image.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));

        String base = server().baseUrl();
        // The upload finishes once the avatar URL points under the server's upload path, with a
        // name that starts with head_1_ for user 1.
        waitUntil(() -> UserManager.getUserInfo().getHead_img().startsWith(base + "upload/head_1_"));
        // The server's stored avatar must be the same URL the app now holds.
        assertTrue(new UserInfoApiImpl().getBasicInformation("1").blockingFirst().getData().getUserData().getHead_img()
                .equals(UserManager.getUserInfo().getHead_img()));
    }
}
