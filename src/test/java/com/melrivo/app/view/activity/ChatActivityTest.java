/*
 * Robolectric tests of the group chat, with buyer01 logged in to the app and IM and supplier01's
 * IM client acting as the other member, both sending and recording what it receives. open starts
 * ChatActivity for group 1 through an ActivityController that tearDown later winds down. texts
 * turns the adapter's messages into text bodies or type names, last returns the newest one, and
 * tapBubble scrolls, lays out and clicks a row's content, then idles the main looper so queued
 * work runs. The tests cover paging history, sending text, filtering incoming messages by group
 * and marking them read, sending and opening four media kinds, and a send failing after removal.
 */
package com.melrivo.app.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.luck.picture.lib.entity.LocalMedia;
import com.melrivo.app.R;
import com.melrivo.app.api.GroupPersonRequests;
import com.melrivo.app.api.IMHistoryRequests;
import com.melrivo.app.bean.IMHistoryMessageBean;
import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.bean.TextMsgBody;
import com.melrivo.app.bean.VideoMsgBody;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.constants.MsgType;
import com.tencent.imsdk.OtherImClient;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static com.melrivo.app.AppTestSupport.nextStartedActivity;
import static com.melrivo.app.AppTestSupport.server;
import static com.melrivo.app.AppTestSupport.waitUntil;
import static com.melrivo.app.ImTestSupport.noLoadingDialogLeft;
import static com.melrivo.app.ImTestSupport.file;
import static com.melrivo.app.ImTestSupport.laidOut;
import static com.melrivo.app.ImTestSupport.logInWithIm;
import static com.melrivo.app.ImTestSupport.picked;
import static com.melrivo.app.ImTestSupport.png;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat of a group as buyer01 (a member) opens it from the group list, with supplier01's IM client beside it. */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private OtherImClient supplier;
    /**
     * Kept so tearDown can take the activity through pause, stop and destroy; it stays null in a
     * test that never opens the chat.
     */
    private ActivityController<ChatActivity> controller;

    @Before
    public void setUp() throws Exception {
        server().reset();
        noLoadingDialogLeft();
        logInWithIm("buyer01", 1);
        supplier = new OtherImClient("supplier01", 2);
    }

    @After
    public void tearDown() {
        supplier.logout();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens group 1 of project 1 with the extras that the group list passes. */
    private ChatActivity open() {
        Intent intent = new Intent()
                .putExtra("group_id", "1")
                .putExtra("im_group_id", "@TGS#melrivo_g1")
                .putExtra("project_id", "1")
                .putExtra("im_group_name", "项目一 工作群");
        controller = Robolectric.buildActivity(ChatActivity.class, intent).setup();
        return controller.get();
    }

    private static List<String> texts(ChatActivity chat) {
        List<String> texts = new ArrayList<>();
        for (Object item : chat.adapter.getData()) {
            IMMessage message = (IMMessage) item;
            // Non-text messages appear as their type name, for example "IMAGE", so one list can
            // compare mixed messages.
            texts.add(message.getMsgType() == MsgType.TEXT ? ((TextMsgBody) message.getBody()).getMessage() : message.getMsgType().name());
        }
        return texts;
    }

    private static IMMessage last(ChatActivity chat) {
        // The adapter appends messages, so the newest is its last item.
        return (IMMessage) chat.adapter.getData().get(chat.adapter.getData().size() - 1);
    }

    private static void tapBubble(ChatActivity chat, int position) {
        // Scrolling first makes the row at that position get bound; laidOut then lays the list out
        // so its view holder exists.
        chat.mRvChat.scrollToPosition(position);
        laidOut(chat.mRvChat).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.chat_item_layout_content).performClick();
        // Click handlers may post work to the main looper; idling runs it before the test reads
        // the started activity.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheLatestTenByTimeThenOlderOnesOnPullDown() throws Exception {
        // Nine new messages join the three seeded ones, so the first page of ten cannot hold all
        // twelve.
        for (int i = 1; i <= 9; i++) {
            supplier.sendText("@TGS#melrivo_g1", "第" + i + "条");
        }
        // Lets the supplier's sends be processed before the chat opens and loads its first page.
        shadowOf(Looper.getMainLooper()).idle();
        ChatActivity chat = open();
        waitUntil(() -> chat.adapter.getData().size() == 10);
        // The page of ten is the newest seeded message followed by the nine new ones, so index 0
        // is that seeded message and index 9 is the ninth new one.
        assertEquals("好的，清单收到后安排评审。", texts(chat).get(0));
        assertEquals("第9条", texts(chat).get(9));

        // Called directly as a pull-down would be; the two older seeded messages are put in front,
        // so 12 items result and the old index 0 moves to 2.
        chat.onRefresh();
        waitUntil(() -> chat.adapter.getData().size() == 12);
        assertEquals("大家好，项目一的工作群已建好，进度在这里同步。", texts(chat).get(0));
        assertEquals("好的，清单收到后安排评审。", texts(chat).get(2));
    }

    @Test
    public void sendsTextThatTheOtherMembersGet() throws Exception {
        ChatActivity chat = open();
        waitUntil(() -> chat.adapter.getData().size() == 3);
        chat.mEtContent.setText("需求清单已提交");
        chat.findViewById(R.id.btn_send).performClick();
        // The bubble shows SENDING right after the click, before the send completes and turns it
        // to SENT.
        assertEquals(MsgSendStatus.SENDING, last(chat).getSentStatus());
        waitUntil(() -> last(chat).getSentStatus() == MsgSendStatus.SENT);

        waitUntil(() -> supplier.texts().contains("需求清单已提交"));
        // A short pause and a looper idle give any echo time to arrive; the count must stay at 3
        // seeded plus the one sent.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no echo of the own send", 4, chat.adapter.getData().size());
    }

    @Test
    public void showsWhatAnotherMemberSendsToThisGroupOnlyMarksItReadAndOpensItsFile() throws Exception {
        ChatActivity chat = open();
        waitUntil(() -> chat.adapter.getData().size() == 3);
        // One second of slack below the current time, so a time kept in seconds, roughly a
        // thousandth of this value, would fail the check.
        long before = System.currentTimeMillis() - 1000;
        // A message to group g2 goes first, so the check below catches the chat showing another
        // group's message.
        supplier.sendText("@TGS#melrivo_g2", "模块一的消息");
        supplier.sendText("@TGS#melrivo_g1", "评审定在周一");

        waitUntil(() -> texts(chat).contains("评审定在周一"));
        assertFalse(texts(chat).contains("模块一的消息"));
        assertFalse(last(chat).isSelf());
        assertTrue("received time in milliseconds", last(chat).getSentTime() >= before);
        // The open chat must mark what it receives as read, bringing the conversation's unread
        // count to 0.
        waitUntil(() -> TIMManager.getInstance().getConversation(TIMConversationType.Group, "@TGS#melrivo_g1").getUnreadMessageNum() == 0);

        TIMFileElem pdf = new TIMFileElem();
        // The PDF is written locally and its path set on the element; opening the bubble must lead
        // to a url that serves the same bytes.
        pdf.setPath(file("schedule.pdf", "%PDF-1.4 schedule".getBytes(StandardCharsets.US_ASCII)).getPath());
        pdf.setFileName("schedule.pdf");
        supplier.send("@TGS#melrivo_g1", pdf);
        waitUntil(() -> last(chat).getMsgType() == MsgType.FILE);
        tapBubble(chat, chat.adapter.getData().size() - 1);
        Intent reader = nextStartedActivity();
        assertEquals(PDFActivity.class.getName(), reader.getComponent().getClassName());
        try (InputStream in = new URL(reader.getStringExtra("pdf_url")).openStream()) {
            assertEquals("%PDF-1.4 schedule", new String(readAll(in), StandardCharsets.US_ASCII));
        }
        // Group g2 is not open, so its unread count is the two seeded ones plus the one sent
        // above.
        assertEquals("the seed's unread two and the new one", 3,
                TIMManager.getInstance().getConversation(TIMConversationType.Group, "@TGS#melrivo_g2").getUnreadMessageNum());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the pictures decoded as on a device
    public void sendsImageVideoPdfAndVoiceThenOpensEach() throws Exception {
        ChatActivity chat = open();
        waitUntil(() -> chat.adapter.getData().size() == 3);
        File image = png("photo.png");
        File video = file("clip.mp4", new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Registers a 32 by 24 frame for the clip so a video snapshot can be drawn from it.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1, Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888));
        File pdf = file("plan.pdf", "%PDF-1.4 plan".getBytes(StandardCharsets.US_ASCII));
        File voice = file("voice.amr", "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        // Tells the shadow player that the voice file lasts 3000 ms, so it can be prepared when
        // its bubble is tapped.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));

        // The picker results are fed straight to onActivityResult with each request code, as the
        // image, video and file pickers would return them.
        chat.onActivityResult(ChatActivity.IMAGE_REQUEST_CODE, Activity.RESULT_OK, picked(new LocalMedia(image.getPath(), "image/png", 0, 40, 30)));
        chat.onActivityResult(ChatActivity.VIDEO_REQUEST_CODE, Activity.RESULT_OK, picked(new LocalMedia(video.getPath(), "video/mp4", 3000, 32, 24)));
        chat.onActivityResult(ChatActivity.FILE_REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("result_file_path", pdf.getPath()));
        // Finishing a 3 second recording sends it as a voice message.
        new AudioRecordListener(chat).onFinishedRecord(voice.getPath(), 3);
        // The four new messages follow the three seeded ones at indices 3 to 6.
        assertEquals("[IMAGE, VIDEO, FILE, AUDIO]", texts(chat).subList(3, 7).toString());
        // All four must reach SENT before the server's history is read.
        waitUntil(() -> {
            for (int i = 3; i < 7; i++) {
                if (((IMMessage) chat.adapter.getData().get(i)).getSentStatus() != MsgSendStatus.SENT) {
                    return false;
                }
            }
            return true;
        });
        waitUntil(() -> supplier.received.size() == 4);

        List<IMHistoryMessageBean.DataDetailRespons> kept = new IMHistoryRequests().getIMHistoryMessageList("1", 0, 10)
                .blockingFirst().getData().getData();
        // In this history the voice clip is at index 0 and the picture at index 3, the reverse of
        // the send order; the voice keeps type 3 and its 3 seconds.
        assertEquals(3, kept.get(0).getMessage_type());
        assertEquals(Integer.valueOf(3), kept.get(0).getFile_second());
        assertEquals("plan.pdf", kept.get(1).getFile_name());
        try (InputStream in = new URL(kept.get(1).getFile_url()).openStream()) {
            assertEquals("%PDF-1.4 plan", new String(readAll(in), StandardCharsets.US_ASCII));
        }
        assertTrue("the snapshot drawn from the video",
                new File(((VideoMsgBody) ((IMMessage) chat.adapter.getData().get(4)).getBody()).getSnapShotPath()).length() > 0);
        assertEquals(2, kept.get(3).getMessage_type());
        assertNotNull(kept.get(3).getThumb_url());

        // Each bubble opens its own viewer: the picture in the preview with its local path, the
        // clip in the player, the PDF in the reader, and the voice plays in place.
        tapBubble(chat, 3);
        Intent preview = nextStartedActivity();
        assertEquals(ImgPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(image.getPath(), preview.getStringArrayListExtra("imgUrlList").get(0));
        tapBubble(chat, 4);
        Intent player = nextStartedActivity();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(video.getPath(), player.getStringExtra("videoUrl"));
        tapBubble(chat, 5);
        Intent reader = nextStartedActivity();
        assertEquals(PDFActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("plan.pdf", reader.getStringExtra("pdf_name"));
        tapBubble(chat, 6);
        assertNotNull("the clip plays", chat.playingAudioView);
    }

    @Test
    public void aSendAfterTheUserWasRemovedFromTheGroupFails() throws Exception {
        ChatActivity chat = open();
        waitUntil(() -> chat.adapter.getData().size() == 3);
        // Removes the user from group 1 through the request layer, without the open chat being
        // told.
        new GroupPersonRequests().deleteGroupPerson("1", "2", "1").blockingFirst();

        chat.mEtContent.setText("还在吗");
        chat.findViewById(R.id.btn_send).performClick();
        // The send must end as FAILED, and the supplier must never receive it.
        waitUntil(() -> last(chat).getSentStatus() == MsgSendStatus.FAILED);
        assertFalse(supplier.texts().contains("还在吗"));
    }

    private static byte[] readAll(InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at the end of the stream and, with a non-empty buffer, never 0, so the
        // loop stops exactly at the end.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
