/*
 * Reports the result of sending one voice message through the Tencent IM SDK. It writes a debug
 * log in both outcomes, then sets the status of the IMMessage to FAILED or SENT in the chat view.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.utils.LogUtils;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

class VoiceMessageSendCallback implements TIMValueCallBack<TIMMessage> {

    VoiceMessageSendCallback(ChatPresenter presenter, IMMessage message) {
        this.chatPresenter = presenter;
        this.message = message;
    }

    private final ChatPresenter chatPresenter;


    private final IMMessage message;


    /**
     * The failure log joins the fixed prefix, the code and the description with no separators
     * between them.
     */
    @Override
    public void onError(int code, String desc) {
        //错误码code和错误描述desc，可用于定位请求失败原因
        LogUtils.d("语音发送失败"+code + desc);
        chatPresenter.view.updateMsgStatus(message, MsgSendStatus.FAILED);
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        // The success log carries no SDK details, and the returned TIMMessage is not read.
        LogUtils.d("语音发送成功");
        //发送状态变更
        chatPresenter.view.updateMsgStatus(message, MsgSendStatus.SENT);
    }

}
