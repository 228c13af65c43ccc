/*
 * Robolectric tests drive group creation against the test server, from an IM login, a picked
 * photo, a name and the create button through to the member picker and then the group chat. The
 * photo goes straight into onActivityResult as the picker would answer, and each later screen is
 * built from the intent the previous one started. The first test follows a supplier's group to a
 * message from a second IM client. The second test goes through the local checks in order, then
 * the server's refusal for a buyer account.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrivo.app.FileImageViewShadow;
import com.melrivo.app.R;
import com.melrivo.app.bean.GroupPersonBean;
import com.tencent.imsdk.OtherImClient;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.ImTestSupport.noLoadingDialogLeft;
import static com.melrivo.app.ImTestSupport.laidOut;
import static com.melrivo.app.ImTestSupport.logInWithIm;
import static com.melrivo.app.ImTestSupport.picked;
import static com.melrivo.app.ImTestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Creating a group from the group list's "+", then picking its members. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageViewShadow.class)
public class CreateGroupActivityTest {

    @Before
    public void setUp() throws Exception {
        // Clears server state, so groups and members made by one test do not show up in the next.
        server().reset();
        noLoadingDialogLeft();
    }

    private static CreateGroupActivity open() {
        // setup() runs create, start and resume, so the views and the first requests exist before
        // the test touches them; the project id is the extra the screen reads.
        return Robolectric.buildActivity(CreateGroupActivity.class, new Intent().putExtra("project_id", "1")).setup().get();
    }

    /** The square-cropped photo as the picker answers. */
    private static Intent photo() throws Exception {
        File file = png("group.png");
        // The width and height are only what the picker would report; the bytes come from the PNG
        // written by png().
        LocalMedia media = new LocalMedia(file.getPath(), "image/png", 0, 40, 30);
        // The original, compressed and cut paths all point at the same real file, so whichever of
        // them the screen uploads exists on disk.
        media.setCompressPath(file.getPath());
        media.setCutPath(file.getPath());
        return picked(media);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void createsAGroupThenPicksItsMembersThenOpensItsChat() throws Exception {
        logInWithIm("supplier01", 2);
        CreateGroupActivity create = open();
        // CHOOSE_REQUEST with RESULT_OK is the answer the picture picker gives, so this stands in
        // for a user choosing and cropping the photo.
        create.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, photo());
        // The spaces around the name are there on purpose: the picker and the chat must both
        // receive it trimmed.
        create.edtGroupName.setText(" 验收小组 ");
        create.findViewById(R.id.btn_create_group).performClick();
        // Creating the group is asynchronous, so the test waits for the screen to close itself
        // before reading the started intent.
        waitUntil(create::isFinishing);
        Intent pick = nextStartedActivity();
        assertEquals(AddOrDeleteGroupPersonActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(0, pick.getIntExtra("flag", -1));
        assertEquals("验收小组", pick.getStringExtra("im_group_name"));

        AddOrDeleteGroupPersonActivity members = Robolectric.buildActivity(AddOrDeleteGroupPersonActivity.class, pick).setup().get();
        // The member list arrives from the server; the test waits until all five rows are in the
        // adapter.
        waitUntil(() -> members.recyclerView.getAdapter().getItemCount() == 5);
        RecyclerView rows = laidOut(members.recyclerView);
        rows.getChildAt(0).performClick();
        // Row 1 is the creator. Clicking it must leave it unchecked, which the next assertion
        // reads from the adapter's data.
        rows.getChildAt(1).performClick();
        GroupPersonBean.DataDetailRespons creator = (GroupPersonBean.DataDetailRespons) ((com.chad.library.adapter.base.BaseQuickAdapter) rows.getAdapter()).getData().get(1);
        assertFalse("the creator's row is locked", creator.isChecked());
        // The top-right button confirms the choice; the screen finishes and opens the chat for the
        // new group.
        members.findViewById(R.id.ll_right_back).performClick();
        waitUntil(members::isFinishing);
        Intent chat = nextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("验收小组", chat.getStringExtra("im_group_name"));

        OtherImClient buyer = new OtherImClient("buyer01", 1);
        // A second IM account posts into the new group, then logs out. The logged-in supplier's
        // conversation must count exactly one unread message.
        buyer.sendText(chat.getStringExtra("im_group_id"), "已加入");
        buyer.logout();
        assertEquals(1, TIMManager.getInstance().getConversation(TIMConversationType.Group, chat.getStringExtra("im_group_id")).getUnreadMessageNum());
    }

    @Test
    public void checksTheNameAndPhotoAndTheServerLetsOnlySuppliersCreate() throws Exception {
        logInWithIm("buyer01", 1);
        CreateGroupActivity create = open();
        // With neither name nor photo, the name check fires first. Once a name is set, the photo
        // check fires, so the checks run in that order.
        create.findViewById(R.id.btn_create_group).performClick();
        assertEquals(string(R.string.please_input_group_name), latestToastText());
        create.edtGroupName.setText("采购群");
        create.findViewById(R.id.btn_create_group).performClick();
        assertEquals(string(R.string.please_select_group_photo), latestToastText());

        create.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, photo());
        create.findViewById(R.id.btn_create_group).performClick();
        // The server's refusal arrives as a toast; the screen stays open so the user can still
        // leave by hand.
        waitUntil(() -> "没有创建群组的权限".equals(latestToastText()));
        assertTrue(!create.isFinishing());
    }
}
