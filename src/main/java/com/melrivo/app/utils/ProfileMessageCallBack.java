/*
 * Turns one received TIMMessage into chat list entries once the sender's profile lookup finishes.
 * Each element becomes its own IMMessage carrying the sender avatar, the self flag, the send time,
 * the message's unique id, the sender id and SENDING status, plus a body for text, sound, image,
 * file or video; other element types are skipped. Sound files and image thumbnails are downloaded
 * to AppConfig.filesDirPath only when no local copy exists. Non-video entries reach the listener
 * in one batch, and each video entry is delivered later by SnapshotCallBack.
 */
package com.melrivo.app.utils;

import com.melrivo.app.bean.AudioMsgBody;
import com.melrivo.app.bean.FileMsgBody;
import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.bean.ImageMsgBody;
import com.melrivo.app.bean.TextMsgBody;
import com.melrivo.app.bean.VideoMsgBody;
import com.melrivo.app.constants.AppConfig;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.constants.MsgType;
import com.melrivo.app.contract.ChatContract;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImage;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMImageType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;
import com.tencent.imsdk.TIMVideoElem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Instances are passed to VoiceSaveCallBack, ImageSaveCallBack, VideoUrlCallBack and
 * SnapshotCallBack; SnapshotCallBack reads the listener field to deliver video entries.
 */
class ProfileMessageCallBack implements TIMValueCallBack<TIMUserProfile> {
    final ImHelper owner;
    final TIMMessage message;
    final boolean self;
    final long sentTime;
    final String senderId;
    /**
     * Receives entries once from onSuccess as a batch, and once more for each video element
     * through SnapshotCallBack.
     */
    final ChatContract.View2 listener;

    ProfileMessageCallBack(ImHelper owner, TIMMessage message, boolean self, long sentTime, String senderId, ChatContract.View2 listener) {
        this.owner = owner;
        this.message = message;
        this.self = self;
        this.sentTime = sentTime;
        this.senderId = senderId;
        this.listener = listener;
    }

    /**
     * If the profile lookup fails, the message is still shown, without the sender's avatar and name.
     */
    @Override
    public void onError(int i, String s) {
        onSuccess(null);
    }

    @Override
    public void onSuccess(TIMUserProfile timUserProfile) {
        // Only entries built synchronously in the loop go in this list; SnapshotCallBack delivers
        // video entries in a new list of its own.
        List<IMMessage> messageList = new ArrayList<>();
        //获取发送人头像
        String senderFaceUrl = timUserProfile != null ? timUserProfile.getFaceUrl() : null;
        //获取发送人呢名称
        String senderName = timUserProfile != null ? timUserProfile.getNickName() : null;
        LogUtils.debug("发送者头像Url:" + senderFaceUrl);
        LogUtils.debug("发送者名称:" + senderName);
        // For example, a message with a text element and an image element yields two entries that
        // share the same uuid, time and sender, one TEXT and one IMAGE.
        for (int i = 0; i < message.getElementCount(); ++i) {//遍历消息元素并区分不同类型进行处理
            IMMessage pmbm = new IMMessage();
            pmbm.setFaceUrl(senderFaceUrl);
            pmbm.setSelf(self);
            pmbm.setSentTime(sentTime);
            pmbm.setUuid(message.getMsgUniqueId()+"");//获取消息在存储设备中的唯一标识符,该字段可用于在消息删除时作为消息的索引
            pmbm.setSenderId(senderId);
            pmbm.setSentStatus(MsgSendStatus.SENDING);

            // The casts below rely on each element's reported type matching its class.
            TIMElem elem = message.getElement(i);
            //获取当前元素的类型
            TIMElemType elemType = elem.getType();
            //获取当前元素的类型Text，即文本消息
            if (elemType == TIMElemType.Text) {
                //处理文本消息
                String text = ((TIMTextElem) elem).getText();
                TextMsgBody textMsgBody = new TextMsgBody();
                pmbm.setMsgType(MsgType.TEXT);
                textMsgBody.setMessage(text);
                pmbm.setBody(textMsgBody);
                //将pmbm添加到消息列表中
                messageList.add(pmbm);
            } else if (elemType == TIMElemType.Sound) {
                //处理语音消息
                TIMSoundElem e = (TIMSoundElem) elem;
                final long duration = e.getDuration();//获取声音的时长（s），用于界面展示
                // The file name comes from the sound element's uuid, so the same sound always maps
                // to the same file, and the existence check finds any earlier download.
                final String voicePath = AppConfig.filesDirPath + "voice_" + e.getUuid() + ".amr";
                //如果文件已经下载过就不需要再下载了
                File voice = new File(voicePath);
                if (!voice.exists()) {
                    //只会下载一次，再点击不会重复下载
                    e.getSoundToFile(voicePath, null, new VoiceSaveCallBack(this));
                }

                AudioMsgBody audioMsgBody = new AudioMsgBody();
                audioMsgBody.setDuration(duration);
                audioMsgBody.setLocalPath(voicePath);
                pmbm.setMsgType(MsgType.AUDIO);
                pmbm.setBody(audioMsgBody);
                //将pmbm添加到消息列表中
                messageList.add(pmbm);
            } else if (elemType == TIMElemType.Image) {
                //处理图片消息
                TIMImageElem e = (TIMImageElem) elem;
                ImageMsgBody imageMsgBody = new ImageMsgBody();
                //可以获取原图，大图和缩略图
                for (TIMImage timImage : e.getImageList()) {
                    TIMImageType type = timImage.getType();
                    //缩略图
                    if (type == TIMImageType.Thumb) {
                        String thumbUrl = timImage.getUrl();
                        final String imagePath = AppConfig.filesDirPath + "img_" + timImage.getUuid();
                        //获取本地文件，如果文件已经存在了就无需再下载
                        File imgFile = new File(imagePath);

                        if (!imgFile.exists()) {
                            //只会下载一次，再点击不会重复下载
                            timImage.getImage(imagePath, null, new ImageSaveCallBack(this));
                        }

                        imageMsgBody.setThumbUrl(thumbUrl);
                        imageMsgBody.setThumbPath(imagePath);
                    } else if (type == TIMImageType.Large) {//大图不处理
                    } else if (type == TIMImageType.Original) {//原图
                        String originalUrl = timImage.getUrl();
                        imageMsgBody.setOriginalUrl(originalUrl);
                    }
                }
                pmbm.setMsgType(MsgType.IMAGE);
                pmbm.setBody(imageMsgBody);
                //将pmbm添加到消息列表中
                messageList.add(pmbm);
            } else if (elemType == TIMElemType.File) {
                //处理文件消息
                TIMFileElem e = (TIMFileElem) elem;
                FileMsgBody fileMsgBody = new FileMsgBody();
                //界面显示用
                fileMsgBody.setDisplayName(e.getFileName());
                //文件大小
                fileMsgBody.setSize(e.getFileSize());
                //下载，保存文件所用，绑定到对象之间传递
                fileMsgBody.setTimFileElem(e);
                // Nothing is downloaded for files here; the body carries the element for later
                // use.
                pmbm.setMsgType(MsgType.FILE);
                pmbm.setBody(fileMsgBody);
                //将pmbm添加到消息列表中
                messageList.add(pmbm);
            } else if (elemType == TIMElemType.Video) {
                //处理视频消息
                TIMVideoElem e = (TIMVideoElem) elem;
                // Video entries are handed to the listener by SnapshotCallBack, once the snapshot
                // URL arrives.
                final TIMVideo video = e.getVideoInfo();
                final TIMSnapshot snapshot = e.getSnapshotInfo();
                final VideoMsgBody body = new VideoMsgBody();
                //获取视频url
                video.getUrl(new VideoUrlCallBack(this, body));

                //获取截图url，截图只会下载一次
                snapshot.getUrl(new SnapshotCallBack(this, snapshot, body, video, pmbm, messageList));
            }
        }
        // Called once with everything added synchronously.
        listener.updateListMsg(messageList);
    }
}
