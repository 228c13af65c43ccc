package com.melrivo.app.bean;

/**
 * 关闭activity事件
 */

public class CloseActivityEventBean {
}
