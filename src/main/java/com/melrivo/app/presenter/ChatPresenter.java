/*
 * Drives a group chat screen: it builds outgoing text, audio, image, file and video messages,
 * shows each in the view at once, then hands it to the ImHelper singleton to send, and it also
 * loads history pages and marks the group read. Every send looks up a group conversation from the
 * view's current group id and passes the same IMMessage object to a per-type callback, so the
 * entry already on screen can be updated later. History results are fetched on the IO scheduler
 * and delivered on the main thread to ChatHistoryObserver. Every method but setMessageRead reads
 * view, so a view must be attached first.
 */
package com.melrivo.app.presenter;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;

import com.melrivo.app.api.IMHistoryRequests;
import com.melrivo.app.base.BasePresenter;
import com.melrivo.app.bean.AudioMsgBody;
import com.melrivo.app.bean.FileMsgBody;
import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.bean.ImageMsgBody;
import com.melrivo.app.bean.TextMsgBody;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.bean.VideoMsgBody;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.constants.MsgType;
import com.melrivo.app.contract.ChatContract;
import com.melrivo.app.utils.DownloadManager;
import com.melrivo.app.utils.FileUtils;
import com.melrivo.app.utils.ImHelper;
import com.melrivo.app.utils.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatPresenter extends BasePresenter<ChatContract.View2> implements ChatContract.Presenter {

    /**
     * History data source, created once per presenter; each getRefreshList call asks it for a new
     * Observable.
     */
    private final IMHistoryRequests model;


    public ChatPresenter() {
        this.model = new IMHistoryRequests();
    }


    @Override
    public TIMConversation getConversiton() {
        // The conversation is looked up again on every call rather than cached, so it follows
        // whatever group id the view reports at that moment.
        return ImHelper.getInstance().getConversation(TIMConversationType.Group,view.getIMGroupId());
    }

    @Override
    public void getRefreshList(String last_uuid, int page, int pageSize) {
        // Pages are keyed by both the last message uuid and a page number; observeOn moves the
        // result to the main thread before ChatHistoryObserver handles it.
        model.getIMHistoryMessageList(last_uuid,page,pageSize).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ChatHistoryObserver(this));
    }

    @Override
    public void parseIMMessage(List<TIMMessage> timMessages) {
        // Conversion is delegated to ImHelper, which gets the view directly instead of returning a
        // list here.
        ImHelper.getInstance().parseIMMessage(timMessages, view);
    }

    @Override
    public void sendAudioMessage(String url, int duration) {
        // Same order as every send method: build the local message, show it, then call the SDK, so
        // the entry appears with SENDING status before any send result arrives.
        IMMessage message = createSelfMessage(MsgType.AUDIO);
        AudioMsgBody body = new AudioMsgBody();
        body.setLocalPath(url);
        body.setDuration(duration);
        message.setBody(body);
        List<IMMessage> list = new ArrayList<>();
        list.add(message);
        // The view takes a list, so the single new message is wrapped in a one-element list.
        view.updateListMsg(list);
        // The duration is read back from the body and narrowed to int; the callback receives this
        // message instance, the one already in the view.
        ImHelper.getInstance().sendMessageSound(body.getLocalPath(), (int) body.getDuration(), getConversiton(), new VoiceMessageSendCallback(this, message));
    }

    @Override
    public void sendFileMessage(String path) {
        IMMessage message = createSelfMessage(MsgType.FILE);
        FileMsgBody body = new FileMsgBody();
        body.setDisplayName(FileUtils.getFileName(path));
        // The size is read from the local file before sending.
        body.setSize(DownloadManager.getInstance().getFileSize(path));
        body.setFilePath(path);
        message.setBody(body);
        List<IMMessage> list = new ArrayList<>();
        list.add(message);
        view.updateListMsg(list);
        // The display name shown locally is the same name passed to the SDK.
        ImHelper.getInstance().sendFile(path, body.getDisplayName(), getConversiton(), new FileMessageSendCallback(this, message));
    }

    @Override
    public void sendImageMessage(LocalMedia media) {
        IMMessage message = createSelfMessage(MsgType.IMAGE);
        ImageMsgBody body = new ImageMsgBody();
        // The compressed copy is what the local entry shows as its thumbnail, while the SDK call
        // below uploads the original path.
        body.setThumbPath(media.getCompressPath());
        body.setOriginalPath(media.getPath());
        message.setBody(body);
        List<IMMessage> list = new ArrayList<>();
        list.add(message);
        view.updateListMsg(list);
        ImHelper.getInstance().sendMessageImage(media.getPath(), getConversiton(), new ImageMessageSendCallback(this, message));
    }

    @Override
    public void sendTextMsg(String text) {
        IMMessage message = createSelfMessage(MsgType.TEXT);
        TextMsgBody body = new TextMsgBody();
        body.setMessage(text);
        message.setBody(body);
        List<IMMessage> list = new ArrayList<>();
        list.add(message);
        view.updateListMsg(list);
        ImHelper.getInstance().sendMessageText(text, getConversiton(), new TextMessageSendCallback(this, message));
    }

    @Override
    public void sendVedioMessage(LocalMedia media) {
        IMMessage message = createSelfMessage(MsgType.VIDEO);
        String videoPath = media.getPath();
        //获取视频缩略图
        MediaMetadataRetriever media1 = new MediaMetadataRetriever();
        Bitmap bitmap;
        try {
            // The retriever picks a frame to use as the thumbnail; if setDataSource throws,
            // finally still releases it and the exception leaves the method before anything
            // reaches the view.
            media1.setDataSource(videoPath);
            bitmap = media1.getFrameAtTime();
        } finally {
            try {
                // release has its own try so a failure there is only printed and cannot replace an
                // exception from the block above.
                media1.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        // The file goes in the root of external storage, named after the current millisecond time.
        String path = Environment.getExternalStorageDirectory() + "/" + fileName;
        File file = new File(path);
        try {
            // An existing file with the same name is removed before the stream writes a new one.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                out.flush();
            } finally {
                // close sits in finally so the stream is closed even when compress or flush
                // throws.
                out.close();
            }
        } catch (Exception e) {
            // A write failure is only logged; the message is still built and sent with this path.
            LogUtils.d("视频缩略图路径获取失败：" + e.toString());
            e.printStackTrace();
        }
        VideoMsgBody body = new VideoMsgBody();
        body.setSnapShotPath(path);
        body.setVideoUrl(videoPath);
        message.setBody(body);
        List<IMMessage> list = new ArrayList<>();
        list.add(message);
        view.updateListMsg(list);
        // The duration goes to the SDK in whole seconds. The thumbnail path just written goes
        // along with the video.
        ImHelper.getInstance().sendMessageVideo(videoPath, media.getPictureType(),
                (int) (media.getDuration() / 1000), media.getWidth(), media.getHeight(),
                path, getConversiton(), new VideoMessageSendCallback(this, message));
    }

    @Override
    public void setMessageRead(String imGroupId) {
        TIMConversation conversation = ImHelper.getInstance().getConversation(TIMConversationType.Group, imGroupId);
        // The group id comes from the argument, not the view, so any group can be marked read.
        ImHelper.getInstance().setReadMessage(conversation, null, new ImCallbackEmpty(this));
    }

    /**
     * 生成消息模型
     *
     * @param type 消息类型
     * @return 消息 Model
     */
    private IMMessage createMessage(MsgType type, String fromID, Long time) {
        IMMessage message = new IMMessage();
        message.setUuid(UUID.randomUUID() + ""); // 消息id
        message.setSenderId(fromID);
        message.setSentTime(time);
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(type);
        return message;
    }

    /**
     * 生成自己发送的消息模型
     *
     * @param type 消息类型
     * @return 消息 Model
     */
    private IMMessage createSelfMessage(MsgType type) {
        // Each call makes a new random uuid as the local id, so two identical sends stay separate
        // entries; sender id and avatar come from UserManager's logged-in user, and the time is
        // the device clock in milliseconds.
        IMMessage message = new IMMessage();
        message.setUuid(UUID.randomUUID() + ""); // 消息id
        message.setSenderId(UserManager.getUserId());// 自己的id
        message.setFaceUrl(UserManager.getUserInfo().getHead_img());
        message.setSelf(true); // 消息是否为自己发送
        message.setSentTime(System.currentTimeMillis());// 发送时的系统时间
        message.setSentStatus(MsgSendStatus.SENDING);
        message.setMsgType(type);
        return message;
    }

}
