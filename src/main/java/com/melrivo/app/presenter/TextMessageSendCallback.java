/*
 * Reports the outcome of sending one text message through the Tencent IM SDK. It sets the status
 * of the IMMessage it was built with to FAILED or SENT in the chat view.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.constants.MsgSendStatus;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

class TextMessageSendCallback implements TIMValueCallBack<TIMMessage> {


    TextMessageSendCallback(ChatPresenter presenter, IMMessage message) {
        this.chatPresenter = presenter;
        this.message = message;
    }

    private final ChatPresenter chatPresenter;


    /**
     * Fixed at construction, so each send needs its own callback instance.
     */
    private final IMMessage message;


    @Override
    public void onError(int code, String desc) {
        //错误码code和错误描述desc，可用于定位请求失败原因
        chatPresenter.view.updateMsgStatus(message, MsgSendStatus.FAILED);
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        //发送状态变更
        chatPresenter.view.updateMsgStatus(message, MsgSendStatus.SENT);
    }

}
