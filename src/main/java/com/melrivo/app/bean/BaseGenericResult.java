/*
 * Generic response wrapper; callers read the message and the typed payload data through the two
 * getters.
 */
package com.melrivo.app.bean;

/**
 * 接口返回的通用结构：{"state":int,"message":String,"data":T}，state 由 JsonConverterFactory 处理
 */
public class BaseGenericResult<T> {
    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
