/*
 * Turns a page of chat history from the server into IMMessage objects and hands them to the chat
 * view as a pull-to-refresh update. ChatPresenter subscribes this observer, and onSubscribe gives
 * the Disposable back to that presenter through addSubscription. Every view call goes through
 * chatPresenter.view. onNext walks the returned records from last to first and builds one
 * IMMessage for each record whose message_type is 1 to 4. It passes the whole list to
 * updateRefreshMessage. An empty or missing list, or an error, calls setRefreshNo instead.
 */
package com.melrivo.app.presenter;

import com.melrivo.app.bean.AudioMsgBody;
import com.melrivo.app.bean.BaseGenericResult;
import com.melrivo.app.bean.FileMsgBody;
import com.melrivo.app.bean.IMHistoryMessageBean;
import com.melrivo.app.bean.IMMessage;
import com.melrivo.app.bean.ImageMsgBody;
import com.melrivo.app.bean.TextMsgBody;
import com.melrivo.app.bean.UserManager;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.constants.MsgType;
import com.melrivo.app.utils.DateTimeUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 获取历史消息并存入list,刷新UI
 */
class ChatHistoryObserver implements Observer<BaseGenericResult<IMHistoryMessageBean>> {
    ChatHistoryObserver(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    /**
     * The presenter that created this observer; its view receives every outcome.
     */
    private final ChatPresenter chatPresenter;

    @Override
    public void onError(Throwable e) {
        // A failed history request only ends the refresh; no message list is built or shown.
        chatPresenter.view.setRefreshNo();
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        chatPresenter.addSubscription(disposable);

    }

    @Override
    public void onNext(BaseGenericResult<IMHistoryMessageBean> result) {
        if (result != null) {
            // A null result changes nothing on screen.
            List<IMHistoryMessageBean.DataDetailRespons> messages = result.getData() != null ? result.getData().getData() : null;
            if (messages != null && messages.size() > 0) {
                List<IMMessage> imMessageList = new ArrayList<>();
                // Iterates in reverse: i runs from size down to 1 and reads index i - 1. With
                // three records the build order is 2, 1, 0, so the output list holds the server's
                // order reversed.
                for (int i = messages.size(); i > 0; i--) {
                    IMHistoryMessageBean.DataDetailRespons bean = messages.get(i - 1);
                    int messageType = bean.getMessage_type();//消息类型
                    String content = bean.getMessage_content();//消息内容
                    String createTime = bean.getCreate_date();//创建时间
                    String senderId = bean.getUser_id();//senderId
                    String faceUrl = bean.getHead_img();//发送头像
                    String senderName = bean.getUser_nick_name();//发送人用户名
                    String fileUrl = bean.getFile_url();
                    // A missing size becomes 0, so FileMsgBody always gets a number; a present
                    // size is converted with longValue.
                    Long fileSize = bean.getSize() == null ? 0L : bean.getSize().longValue();
                    String fileName = bean.getFile_name();
                    IMMessage imMessage = new IMMessage();
                    imMessage.setSenderId(senderId);
                    // getUserId() is the receiver of equals, so a null senderId just gives false
                    // and the message is shown as someone else's.
                    imMessage.setSelf(UserManager.getUserId().equals(senderId));
                    //创建时间格式为yyyy-MM-dd HH:mm:ss
                    imMessage.setSentTime(DateTimeUtils.stringToLong(createTime, "yyyy-MM-dd HH:mm:ss"));
                    // Every history message is marked SENT; none is shown as pending or failed.
                    imMessage.setSentStatus(MsgSendStatus.SENT);
                    imMessage.setFaceUrl(faceUrl);
                    //text
                    if (messageType == 1) {

                        imMessage.setMsgType(MsgType.TEXT);
                        TextMsgBody body = new TextMsgBody();
                        body.setMessage(content);
                        imMessage.setBody(body);
                        imMessageList.add(imMessage);
                        //image
                    } else if (messageType == 2) {
                        // Only image records read thumb_url; file_url becomes the original image
                        // URL.
                        String thumbUrl = bean.getThumb_url();

                        ImageMsgBody body = new ImageMsgBody();
                        body.setOriginalUrl(fileUrl);
                        body.setThumbUrl(thumbUrl);
                        imMessage.setMsgType(MsgType.IMAGE);

                        imMessage.setBody(body);
                        imMessageList.add(imMessage);
                        //audio
                    } else if (messageType == 3) {
                        Integer fileSecond = bean.getFile_second();
                        imMessage.setMsgType(MsgType.AUDIO);
                        AudioMsgBody audioMsgBody = new AudioMsgBody();
                        // A missing duration becomes 0 seconds, and the remote file_url is stored
                        // as the audio body's local path.
                        audioMsgBody.setDuration(fileSecond == null ? 0 : fileSecond);
                        audioMsgBody.setLocalPath(fileUrl);
                        imMessage.setBody(audioMsgBody);
                        imMessageList.add(imMessage);
                        //file
                    } else if (messageType == 4) {
                        // File records combine file_name, the size defaulted above, and file_url
                        // as the path.
                        FileMsgBody fileMsgBody = new FileMsgBody();
                        fileMsgBody.setDisplayName(fileName);
                        fileMsgBody.setSize(fileSize);
                        fileMsgBody.setFilePath(fileUrl);
                        imMessage.setMsgType(MsgType.FILE);
                        imMessage.setBody(fileMsgBody);
                        imMessageList.add(imMessage);
                    }

                }
                // Records with any other message_type are skipped. This list can therefore be
                // shorter than messages, or even empty, and it is still passed on here.
                chatPresenter.view.updateRefreshMessage(imMessageList);
            } else {
                // Reached when the data or its list is null or has no elements.
                chatPresenter.view.setRefreshNo();
            }

        }

    }

    /**
     * Nothing is done on completion; the refresh state is settled in onNext or onError.
     */
    @Override
    public void onComplete() {

    }


}
