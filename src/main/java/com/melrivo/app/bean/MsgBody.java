package com.melrivo.app.bean;

/**
 * 消息体基类
 */
public class MsgBody {
}
