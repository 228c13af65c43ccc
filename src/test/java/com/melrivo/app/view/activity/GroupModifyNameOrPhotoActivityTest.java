/*
 * Drives the photo path of GroupModifyNameOrPhotoActivity against the test server. It reads group
 * 1's current image through GroupApiImpl and opens the screen with that image as an extra. It then
 * hands the screen a picked PNG through onActivityResult and submits. The checks are the success
 * toast, a new image URL in the group detail whose download has the local file's byte length, and
 * the same URL in the IM group list.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;
import com.melrivo.app.FileImageViewShadow;
import com.melrivo.app.R;
import com.melrivo.app.api.GroupApiImpl;
import com.melrivo.app.api.IMGroupApiImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.ImTestSupport.noLoadingDialogLeft;
import static com.melrivo.app.ImTestSupport.picked;
import static com.melrivo.app.ImTestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

/** A new group photo, from the settings' photo card (the rename is in GroupSetActivityTest). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FileImageViewShadow.class)
public class GroupModifyNameOrPhotoActivityTest {

    /**
     * Resetting the server first makes the "before" image read in the test the seeded one, not one
     * an earlier test uploaded.
     */
    @Before
    public void setUp() throws Exception {
        server().reset();
        noLoadingDialogLeft();
        logIn("supplier01", 2);
    }

    @Test
    public void givesTheGroupANewPhotoThatTheSettingsAndTheListShow() throws Exception {
        String before = new GroupApiImpl().getGroupDetail("1", "2").blockingFirst().getData().getGroupInfo().getGroup_img();
        Intent intent = new Intent().putExtra("trans_type", 3).putExtra("group_id", "1").putExtra("trans_other", before);
        GroupModifyNameOrPhotoActivity modify = Robolectric.buildActivity(GroupModifyNameOrPhotoActivity.class, intent).setup().get();
        File photo = png("new_group.png");
        LocalMedia media = new LocalMedia(photo.getPath(), "image/png", 0, 40, 30);
        // The compressed and cropped paths both name the same file, so whichever path the screen
        // uploads, its size matches photo.length() in the later download check.
        media.setCompressPath(photo.getPath());
        media.setCutPath(photo.getPath());
        // The result is delivered by calling onActivityResult directly, so no picker screen is
        // ever opened; the result data comes from picked(media).
        modify.onActivityResult(188, Activity.RESULT_OK, picked(media));
        modify.findViewById(R.id.btn_modify_group).performClick();
        // The upload and group update finish asynchronously; the screen finishing is the signal
        // that both are done before the toast and server state are read.
        waitUntil(modify::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.modify_success), latestToastText());

        String after = new GroupApiImpl().getGroupDetail("1", "2").blockingFirst().getData().getGroupInfo().getGroup_img();
        assertNotEquals(before, after);
        // The returned URL is fetched over the network, and only byte counts are compared.
        try (java.io.InputStream in = new java.net.URL(after).openStream()) {
            assertEquals("the uploaded photo is served", photo.length(), in.readAllBytes().length);
        }
        // This relies on group 1 being the second entry in user 2's list for project 1, after
        // group 2.
        assertEquals(after, new IMGroupApiImpl().getIMGroupList("2", "1", null, 0, 10).blockingFirst().getData().getData().get(1).getGroup_img());
    }
}
