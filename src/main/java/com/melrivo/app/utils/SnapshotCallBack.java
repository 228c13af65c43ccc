/*
 * Completes a video entry once the snapshot URL request ends. On success it starts a download of
 * the snapshot to AppConfig.filesDirPath, unless that file already exists, and records the URL and
 * path. On either outcome it copies the snapshot size and the video into the body and sends the
 * entry to the owner's listener as a one-item list.
 */
package com.melrivo.app.utils;

import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.bean.VideoMsgBody;
import com.melrivo.app.constants.AppConfig;
import com.melrivo.app.constants.MsgType;
import com.tencent.imsdk.TIMSnapshot;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.TIMVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

class SnapshotCallBack implements TIMValueCallBack<String> {
    final ProfileMessageCallBack owner;
    final TIMSnapshot snapshot;
    final VideoMsgBody body;
    final TIMVideo video;
    final IMMessage message;
    final List messageList;

    SnapshotCallBack(ProfileMessageCallBack owner, TIMSnapshot snapshot, VideoMsgBody body, TIMVideo video, IMMessage message, List messageList) {
        this.owner = owner;
        this.snapshot = snapshot;
        this.body = body;
        this.video = video;
        this.message = message;
        this.messageList = messageList;
    }

    /**
     * The video message is handed to the listener on its own here, after the snapshot URL
     * arrives.
     */
    @Override
    public void onSuccess(String s) {
        String snapShotPath = AppConfig.filesDirPath + "snapshot_" + snapshot.getUuid();

        File snapShot = new File(snapShotPath);
        if (!snapShot.exists()) {
            //只会下载一次，再点击不会重复下载
            snapshot.getImage(snapShotPath, null, null);
        }
        body.setSnapShotUrl(s);
        body.setSnapShotPath(snapShotPath);
        showVideo();
    }

    /**
     * Without the snapshot URL the video message is still shown, with no snapshot.
     */
    @Override
    public void onError(int i, String s) {
        showVideo();
    }

    private void showVideo() {
        // Width and height come from the snapshot info, cast to int, and are set even when the URL
        // lookup failed.
        body.setWidth((int) snapshot.getWidth());
        body.setHeight((int) snapshot.getHeight());
        body.setTimVideo(video);//设置视频变量信息
        message.setMsgType(MsgType.VIDEO);
        message.setBody(body);
        List<IMMessage> videoMessage = new ArrayList<>();
        videoMessage.add(message);
        owner.listener.updateListMsg(videoMessage);
    }
}
