/*
 * Wraps a single string result; getData returns null if unset.
 */
package com.melrivo.app.bean;

/**
 * 只含一个字符串的返回数据：{"data":String}
 */
public class StringDataBean {
    private String data;

    public String getData() {
        return data;
    }
}
