/*
 * Tests the profile form that follows login, against a test server restarted before each test.
 * Each test opens the form with a user id and a start mode and waits until the choice lists have
 * loaded. The first test fills the pickers, checks the save rules in order, sends and enters an
 * e-mail code, then reads the saved fields back through the login and profile APIs. The second
 * test feeds a cropped gallery result into the form and fetches the uploaded avatar from its
 * stored URL. The third test takes the WeChat path, where the agreement unlocks saving and a new
 * account name and password are set.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivo.app.R;
import com.melrivo.app.api.LoginApiImpl;
import com.melrivo.app.api.UserInfoRequests;
import com.melrivo.app.bean.BasicInformation;
import com.melrivo.app.bean.UserInfoBean;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

import io.reactivex.schedulers.TestScheduler;
import server.AuthRoutes;
import server.ReplacementServer;

import static com.melrivo.app.AppTestSupport.countdownsOn;
import static com.melrivo.app.AppTestSupport.freshStart;
import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.pick;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Filling in the profile: the choices, the avatar upload, the contact with its code or the account, then saving. */
@RunWith(RobolectricTestRunner.class)
public class FillInformationActivityTest {

    /** A 1x1 PNG, as the gallery's crop would write it. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");
    /**
     * The freshly started server, kept to read the codes it sent and its base URL.
     */
    private ReplacementServer server;

    @Rule
    public final TestRule countdowns = countdownsOn(new TestScheduler());

    @Before
    public void setUp() throws Exception {
        server = freshStart();
    }

    /** The form as the login screen opens it for an account without a profile (startFrom 2), or the WeChat path (1). */
    private static FillInformationActivity open(int userId, int startFrom) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FillInformationActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("startFrom", startFrom);
        FillInformationActivity form = Robolectric.buildActivity(FillInformationActivity.class, intent).setup().get();
        // Waiting for both the position list and the loading dialog to clear ensures the pickers
        // have data and no request is still running.
        waitUntil(() -> form.positionNames != null && LoadingDialog.dialog == null);
        return form;
    }

    private static BasicInformation.UserDataDetailRespons profileOf(int userId) {
        // Reads the profile straight from the API, blocking, to see what the server stored rather
        // than what the form shows.
        return new UserInfoRequests().getBasicInformation("" + userId).blockingFirst().getData().getUserData();
    }

    @Test
    public void theChoicesLoadOnceEachAndThePickersFillTheProfile() throws Exception {
        // The login screen is built first so the test can check that a successful save also
        // finishes it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        FillInformationActivity form = open(3, 2);
        // A second profile request must not add to the lists: they still hold three entries each
        // afterwards.
        form.presenter.getBasicInformation("3");
        waitUntil(() -> LoadingDialog.dialog == null);
        assertEquals(3, form.jsonAreaList.size());
        assertEquals(3, form.cityNames.size());

        form.findViewById(R.id.ll_work).performClick();
        // pick chooses by index in the picker the click just opened; the address picker takes two
        // levels.
        pick(2);
        form.findViewById(R.id.ll_postion).performClick();
        pick(1);
        form.findViewById(R.id.ll_address_select).performClick();
        pick(2, 1);
        assertEquals("电子信息", form.tvEducation.getText().toString());
        assertEquals("项目经理", form.tvWork.getText().toString());
        assertEquals("马来西亚槟城", form.tvArea.getText().toString());

        form.edtInfoNick.setText("陈静");
        form.findViewById(R.id.rb_women).performClick();
        form.btnSave.performClick();
        // The checks run in order: first the missing contact, then the missing code.
        assertEquals(form.getString(R.string.email_number_empty), latestToastText());
        form.edNumber.setText("chen@example.com");
        form.btnSave.performClick();
        assertEquals(form.getString(R.string.user_login_code_not_allow_empty), latestToastText());

        form.btnTimeCount.performClick();
        waitUntil(() -> LoadingDialog.dialog == null);
        // Reads the code the server sent to this address, so the test can enter both a wrong and a
        // right one.
        String code = AuthRoutes.sentCode(server, "chen@example.com", 2);
        // Appending a digit makes the code wrong; the server's rejection arrives as a toast, hence
        // the wait.
        form.edtInfoCode.setText(code + "0");
        form.btnSave.performClick();
        waitUntil(() -> "验证码错误".equals(latestToastText()));

        form.edtInfoCode.setText(code);
        form.btnSave.performClick();
        waitUntil(form::isFinishing);
        // Success shows a toast, opens the main screen, closes login and records the user id.
        assertEquals(form.getString(R.string.submit_success), latestToastText());
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("3", UserManager.getUserId());

        // Logging in with the e-mail reads the saved nickname and sex back from the server.
        UserInfoBean.DataDetailRespons user = new LoginApiImpl().loginByPwd("chen@example.com", "123456", 1).blockingFirst().getData().getData();
        assertEquals("陈静", user.getUser_nick_name());
        assertEquals(14, user.getSex());
        BasicInformation.UserDataDetailRespons profile = profileOf(3);
        // The server stores each picker choice as an id; these values check that the chosen
        // entries reached it.
        assertEquals(3, profile.getTrade());
        assertEquals(12, profile.getJob());
        assertEquals(3, profile.getPk_country());
        assertEquals(32, profile.getPk_province());
        assertEquals(24, profile.getBind_style());
    }

    @Test
    public void theAvatarFromTheGalleryIsUploadedStoredAndServed() throws Exception {
        FillInformationActivity form = open(4, 2);
        form.findViewById(R.id.rImg_face_fill_info).performClick();
        // Tapping the avatar must start the gallery for a result with CHOOSE_REQUEST, which
        // receiveResult answers below.
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(PictureConfig.CHOOSE_REQUEST, gallery.requestCode);

        File cut = File.createTempFile("crop", ".png");
        Files.write(cut.toPath(), PNG);
        // The original path is never written by the test, so the uploaded bytes can only come from
        // the cut or compressed file.
        LocalMedia chosen = new LocalMedia("/sdcard/DCIM/face.jpg", "image/jpeg", 0, 640, 480);
        chosen.setCutPath(cut.getPath());
        chosen.setCompressPath(cut.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(chosen);
        // Delivers the selection to the form's onActivityResult as the gallery would, with the
        // crop in the result list.
        shadowOf(form).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        waitUntil(() -> LoadingDialog.dialog == null);

        String url = profileOf(4).getHead_img();
        // The stored URL lives under the server's upload path with a name that starts with the
        // user id.
        assertTrue(url, url.startsWith(server.baseUrl() + "upload/head_4_"));
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // The served bytes are read one at a time and must equal the written PNG exactly,
            // proving the upload stored it unchanged.
            for (int b; (b = in.read()) >= 0; ) {
                bytes.write(b);
            }
            assertArrayEquals(PNG, bytes.toByteArray());
        }
    }

    @Test
    public void theWeChatPathSetsAnAccountOnceTheAgreementIsGiven() throws Exception {
        FillInformationActivity form = open(3, 1);
        // On this path, saving stays disabled until the user agrees to the service terms.
        assertFalse(form.btnSave.isEnabled());
        form.findViewById(R.id.tv_register_service).performClick();
        SelectRoleActivityTest.answerAgreement(form, R.id.tv_agree);
        assertTrue(form.btnSave.isEnabled());

        form.btnSave.performClick();
        // The checks run in order: empty user name first, then passwords that differ.
        assertEquals(form.getString(R.string.user_name_not_allow_empty), latestToastText());
        form.edtUserName.setText("supplier01");
        form.edtFirstPwd.setText("wxpass1");
        form.edtSecondePwd.setText("wxpass2");
        form.btnSave.performClick();
        assertEquals(form.getString(R.string.pwd_not_equal), latestToastText());
        form.edtSecondePwd.setText("wxpass1");
        // Clears the toasts shown so far before the save that the server checks.
        ShadowToast.reset();
        form.btnSave.performClick();
        // supplier01 is taken, so the server refuses it and the form stays open.
        waitUntil(() -> "用户名已存在".equals(latestToastText()));

        form.edtUserName.setText("wxlin");
        form.btnSave.performClick();
        waitUntil(form::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        // The new account logs in with its password and belongs to user 3, the id the form was
        // opened with.
        assertEquals(3, new LoginApiImpl().loginByPwd("wxlin", "wxpass1", 1).blockingFirst().getData().getData().getUser_id());
    }
}
