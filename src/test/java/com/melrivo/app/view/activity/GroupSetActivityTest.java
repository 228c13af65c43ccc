/*
 * Opens GroupSetActivity for group 1 through the shared open helper and checks what it shows to
 * each logged-in user. As supplier01 it shows the name, the member count, a four-cell member grid,
 * an enabled name card and an unpinned switch. Pinning moves group 1 to the top of that user's IM
 * group list, and the third grid cell starts AddOrDeleteGroupPersonActivity. The rename test
 * follows the name card into GroupModifyNameOrPhotoActivity, saves a new name and returns
 * RESULT_OK, then expects the settings and the list to show it. As buyer01 the grid has two cells
 * and the name card is disabled.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melrivo.app.R;
import com.melrivo.app.api.IMGroupApiImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.ImTestSupport.noLoadingDialogLeft;
import static com.melrivo.app.ImTestSupport.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The group settings as the chat's title opens them, and the rename they start. */
@RunWith(RobolectricTestRunner.class)
public class GroupSetActivityTest {

    /**
     * Only the server is reset here, because each test logs in as a different user.
     */
    @Before
    public void setUp() throws Exception {
        server().reset();
        noLoadingDialogLeft();
    }

    /**
     * Builds and sets up the screen with group, project and IM group extras; its data arrives
     * asynchronously, so callers wait for the adapter before reading any view.
     */
    static GroupSetActivity open() {
        Intent intent = new Intent().putExtra("group_id", "1").putExtra("project_id", "1").putExtra("im_group_id", "@TGS#melrivo_g1");
        GroupSetActivity set = Robolectric.buildActivity(GroupSetActivity.class, intent).setup().get();
        return set;
    }

    @Test
    public void showsNameCountPinAndTheMemberGridWithAddAndDeleteForTheOwnerThenPins() throws Exception {
        logIn("supplier01", 2);
        GroupSetActivity set = open();
        // The adapter being set is taken as the sign that the group detail has been loaded and
        // bound to the views read next.
        waitUntil(() -> set.recyclerView.getAdapter() != null);
        assertEquals("项目一 工作群", set.tvGroupName.getText().toString());
        assertEquals("2", set.tvGroupPerson.getText().toString());
        assertEquals("two members, then add and delete", 4, set.recyclerView.getAdapter().getItemCount());
        assertTrue(set.cdGroupName.isEnabled());
        assertFalse(set.groupSwitch.isChecked());

        // The switch click only sends the pin; the test polls the server's list until group 1
        // comes first, and only then checks the switch.
        set.groupSwitch.performClick();
        waitUntil(() -> new IMGroupApiImpl().getIMGroupList("2", null, null, 0, 10).blockingFirst().getData().getData().get(0)
                .getGroup_id().equals("1"));
        assertTrue(set.groupSwitch.isChecked());

        // Position 2 is the first cell after the two members, the add cell, and the intent it
        // starts carries flag 1.
        laidOut(set.recyclerView).getChildAt(2).performClick();
        Intent add = shadowOf(set).getNextStartedActivity();
        assertEquals(AddOrDeleteGroupPersonActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(1, add.getIntExtra("flag", 0));
    }

    @Test
    public void renamesTheGroupThenTheSettingsAndTheListShowTheNewName() throws Exception {
        logIn("supplier01", 2);
        GroupSetActivity set = open();
        waitUntil(() -> set.recyclerView.getAdapter() != null);
        set.findViewById(R.id.cd_group_name).performClick();
        // The intent the name card started is captured and reused to build the modify screen, so
        // that screen gets exactly the extras the settings screen sent.
        Intent intent = shadowOf(set).getNextStartedActivity();
        GroupModifyNameOrPhotoActivity modify = Robolectric.buildActivity(GroupModifyNameOrPhotoActivity.class, intent).setup().get();
        assertEquals("项目一 工作群", modify.edtGroupName.getText().toString());
        modify.edtGroupName.setText("项目一 验收群");
        modify.findViewById(R.id.btn_modify_group).performClick();
        waitUntil(modify::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.modify_success), latestToastText());

        // Feeding RESULT_OK back with the same intent makes the settings screen reload, and the
        // new name then shows in its title.
        shadowOf(set).receiveResult(intent, Activity.RESULT_OK, null);
        waitUntil(() -> set.tvGroupName.getText().toString().equals("项目一 验收群"));
        assertEquals("项目一 验收群", new IMGroupApiImpl().getIMGroupList("2", "1", null, 0, 10).blockingFirst()
                .getData().getData().get(1).getGroup_name());
    }

    @Test
    public void aMemberWhoMayNotChangeTheGroupGetsNoIcons() throws Exception {
        logIn("buyer01", 1);
        GroupSetActivity set = open();
        waitUntil(() -> set.recyclerView.getAdapter() != null);
        // Two cells means only the two members are shown, with neither the add cell nor the delete
        // cell.
        assertEquals(2, set.recyclerView.getAdapter().getItemCount());
        assertTrue("pinned by buyer01", set.groupSwitch.isChecked());
        assertFalse(set.cdGroupName.isEnabled());
    }
}
