/*
 * Kind of chat message content, one constant per body type.
 */
package com.melrivo.app.constants;

/**
 * 聊天消息类型
 */
public enum MsgType {
    TEXT,
    IMAGE,
    AUDIO,
    VIDEO,
    FILE
}
