/*
 * Models one chat message for a multi-item list. Setters fill in the sender, status, type, time
 * and a MsgBody, and getItemType folds the message type and the isSelf flag into one of ten
 * view-type codes. The body is held as the MsgBody base type, so reading image fields needs a cast
 * to ImageMsgBody.
 */
package com.melrivo.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melrivo.app.constants.MsgSendStatus;
import com.melrivo.app.constants.MsgType;

public class IMMessage implements MultiItemEntity {

  /**
   * View-type codes come in send/receive pairs: odd values are for messages with isSelf true, and
   * the next even value is for received messages of the same kind.
   */
  public static final int TYPE_SEND_TEXT = 1;
  public static final int TYPE_RECEIVE_TEXT = 2;
  public static final int TYPE_SEND_IMAGE = 3;
  public static final int TYPE_RECEIVE_IMAGE = 4;
  public static final int TYPE_SEND_VIDEO = 5;
  public static final int TYPE_RECEIVE_VIDEO = 6;
  public static final int TYPE_SEND_FILE = 7;
  public static final int TYPE_RECEIVE_FILE = 8;
  public static final int TYPE_SEND_AUDIO = 9;
  public static final int TYPE_RECEIVE_AUDIO = 10;

  private boolean isSelf; // MultiItemEntity 标识是否是自己
  private String msgId; // 消息ID，用于排重
  private String uuid;  // 消息UUID,流水号，用于标识唯一消息
  private MsgSendStatus sentStatus;// 消息发送状态
  private MsgType msgType; // 消息类型，和接收到的消息类型一致
  private String senderId;  // 发送方ID
  private String faceUrl;// 头像
  private long sentTime;    // 消息收到时间
  /**
   * Stays null until setBody runs. getItemType does not read it, so the view type depends only on
   * msgType and isSelf.
   */
  private MsgBody body;  // 消息体

  public MsgBody getBody() {
    return body;
  }

  public void setBody(MsgBody body) {
    this.body = body;
  }

  public void setFaceUrl(String faceUrl) {
    this.faceUrl = faceUrl;
  }

  public void setMsgId(String msgId) {
    this.msgId = msgId;
  }

  public void setMsgType(MsgType msgType) {
    this.msgType = msgType;
  }

  public void setSelf(boolean self) {
    isSelf = self;
  }

  public void setSenderId(String senderId) {
    this.senderId = senderId;
  }

  public void setSentStatus(MsgSendStatus sentStatus) {
    this.sentStatus = sentStatus;
  }

  public void setSentTime(long sentTime) {
    this.sentTime = sentTime;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public boolean isSelf() {
    return isSelf;
  }

  public String getMsgId() {
    return msgId;
  }

  public String getFaceUrl() {
    return faceUrl;
  }

  public MsgSendStatus getSentStatus() {
    return sentStatus;
  }
  public String getUuid() {
    return uuid;
  }

  public String getSenderId() {
    return senderId;
  }

  public long getSentTime() {
    return sentTime;
  }

  /**
   * Compares msgType by identity against each MsgType constant in turn; for example, IMAGE with
   * isSelf false yields 4. A null msgType or any other type falls through to 0, which matches none
   * of the constants here.
   */
  @Override
  public int getItemType() {
    boolean isSelf = isSelf();
    if (MsgType.TEXT == getMsgType()) {
      return isSelf ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
    } else if (MsgType.IMAGE == getMsgType()) {
      return isSelf ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
    } else if (MsgType.VIDEO == getMsgType()) {
      return isSelf ? TYPE_SEND_VIDEO : TYPE_RECEIVE_VIDEO;
    } else if (MsgType.FILE == getMsgType()) {
      return isSelf ? TYPE_SEND_FILE : TYPE_RECEIVE_FILE;
    } else if (MsgType.AUDIO == getMsgType()) {
      return isSelf ? TYPE_SEND_AUDIO : TYPE_RECEIVE_AUDIO;
    }
    return 0;
  }

  public MsgType getMsgType() {
    return msgType;
  }
}
