/*
 * Reports the outcome of sending one file message through the Tencent IM SDK. It marks the
 * IMMessage it was built with as FAILED or SENT in the chat view.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.constants.MsgSendStatus;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

class FileMessageSendCallback implements TIMValueCallBack<TIMMessage> {


    FileMessageSendCallback(ChatPresenter presenter, IMMessage message) {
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
        // The SDK error code and description are not used here.
        chatPresenter.view.updateMsgStatus(message, MsgSendStatus.FAILED);
    }

    @Override
    public void onSuccess(TIMMessage msg) {
        chatPresenter.view.updateMsgStatus(message, MsgSendStatus.SENT);
    }

}
