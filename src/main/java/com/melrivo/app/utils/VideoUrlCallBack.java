/*
 * Writes the video URL onto the shared VideoMsgBody when the lookup succeeds; on error the body
 * keeps no URL.
 */
package com.melrivo.app.utils;

import com.melrivo.app.bean.VideoMsgBody;
import com.tencent.imsdk.TIMValueCallBack;

class VideoUrlCallBack implements TIMValueCallBack<String> {
    final ProfileMessageCallBack owner;
    final VideoMsgBody body;

    VideoUrlCallBack(ProfileMessageCallBack owner, VideoMsgBody body) {
        this.owner = owner;
        this.body = body;
    }

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onSuccess(String s) {
        body.setVideoUrl(s);
    }
}
