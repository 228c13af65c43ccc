/*
 * Send state of one chat message: sending, then sent or failed.
 */
package com.melrivo.app.constants;

/**
 * 消息发送状态
 */
public enum MsgSendStatus {
    SENDING,
    SENT,
    FAILED
}
