/*
 * Declares roles for a group chat screen built on the Tencent IM SDK. History arrives from the
 * server as an IMHistoryMessageBean page, and parseIMMessage takes raw TIMMessage lists. The view
 * deals only in the app's IMMessage type, and it exposes its group through getIMGroupId. View2
 * does not extend BaseView.
 */
package com.melrivo.app.contract;

import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.IMHistoryMessageBean;
import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.constants.MsgSendStatus;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

import java.util.List;

import io.reactivex.Observable;

public interface ChatContract {
    interface View2 {
        void updateRefreshMessage(List<IMMessage> result);

        void updateListMsg(List<IMMessage> result);

        void updateMsgStatus(IMMessage msg, MsgSendStatus status);

        String getIMGroupId();

        void setRefreshNo();
    }

    interface Model{
        Observable<BaseGenericResult<IMHistoryMessageBean>> getIMHistoryMessageList(String groupId, int pageNo, int pageSize);

    }

    interface Presenter{
        void getRefreshList(final String groupId, final int currentPage, final int pageSize);

        void parseIMMessage(List<TIMMessage> msgs);

        void setMessageRead(String groupId);

        void sendTextMsg(String content);
        void sendImageMessage(LocalMedia localMedia);
        void sendVedioMessage(LocalMedia localMedia);
        void sendFileMessage(String path);
        /**
         * Audio is the only send call that takes a duration besides the path. Image and video take
         * a LocalMedia from the picture library instead.
         */
        void sendAudioMessage(String path,int duration);

        TIMConversation getConversiton();
    }
}
