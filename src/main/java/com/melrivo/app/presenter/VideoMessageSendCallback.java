/*
 * Reports whether a video message sent through the Tencent IM SDK went through. On failure it logs
 * the SDK error code and description, then marks the IMMessage FAILED; on success it marks it
 * SENT.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.utils.LogUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

class VideoMessageSendCallback implements TIMValueCallBack<TIMMessage> {


    VideoMessageSendCallback(ChatPresenter presenter, IMMessage message) {
        this.chatPresenter = presenter;
        this.message = message;
    }

    private final ChatPresenter chatPresenter;


    private final IMMessage message;


    /**
     * code + desc adds an int to a String, so the two are joined with no separator: code 5 with
     * "err" logs as "5err".
     */
    @Override
    public void onError(int code, String desc) {
        //错误码code和错误描述desc，可用于定位请求失败原因
        LogUtils.d(code + desc);

        // The status update runs after the log, with the same message instance passed at
        // construction.
        chatPresenter.view.updateMsgStatus(message, MsgSendStatus.FAILED);
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        //发送状态变更
        chatPresenter.view.updateMsgStatus(message, MsgSendStatus.SENT);
    }

}
