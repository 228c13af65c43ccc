/*
 * Follows a photo from a chat's history into the preview screen and saves it. ChatActivity for
 * group 2 loads two history messages, and tapping the second bubble starts ImgPreviewActivity with
 * the photo's server URL in imgUrlList. The preview is built from that intent. The test taps the
 * download control, waits for the save toast, and checks for a non-empty file under external
 * storage plus AppConfig.downloadImgDir.
 */
package com.melrivo.app.view.activity;

import android.content.Intent;
import android.os.Environment;

import com.melrivo.app.R;
import com.melrivo.app.constants.AppConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static com.melrivo.app.AppTestSupport.latestToastText;
import static com.melrivo.app.AppTestSupport.logIn;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.ImTestSupport.laidOut;
import static com.melrivo.app.ImTestSupport.noLoadingDialogLeft;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A photo of a chat's history, opened from its bubble and saved to the device's storage. */
@RunWith(RobolectricTestRunner.class)
public class ImgPreviewActivityTest {

    @Before
    public void setUp() throws Exception {
        server().reset();
        noLoadingDialogLeft();
        logIn("buyer01", 1);
    }

    @Test
    public void opensTheHistorysPhotoFromItsBubbleAndSavesIt() throws Exception {
        Intent intent = new Intent().putExtra("group_id", "2").putExtra("im_group_id", "@TGS#melrivo_g2")
                .putExtra("im_group_name", "模块一 施工对接");
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // The seeded history has two messages, and the one at adapter position 1 is the photo
        // whose content view is tapped.
        waitUntil(() -> chat.adapter.getData().size() == 2);
        laidOut(chat.mRvChat).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.chat_item_layout_content).performClick();
        Intent open = shadowOf(chat).getNextStartedActivity();
        // The expected URL is built from server().baseUrl(), so the check holds wherever the test
        // server runs.
        assertEquals(server().baseUrl() + "img/site_photo_1.png", open.getStringArrayListExtra("imgUrlList").get(0));

        ImgPreviewActivity preview = Robolectric.buildActivity(ImgPreviewActivity.class, open).setup().get();
        assertEquals("/1", ((android.widget.TextView) preview.findViewById(R.id.count)).getText().toString());
        preview.findViewById(R.id.iv_down).performClick();
        waitUntil(() -> "保存成功".equals(latestToastText()));
        // File.length() returns 0 for a missing file, so this checks both that the file exists and
        // that it received bytes.
        assertTrue(new File(Environment.getExternalStorageDirectory().getPath() + AppConfig.downloadImgDir, "site_photo_1.png").length() > 0);
    }
}
