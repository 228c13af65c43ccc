/*
 * Unchecked throwable pairing a message with a mutable integer code, which the constructor always
 * sets.
 */
package com.melrivo.app.net.error;

public class ApiError extends Error {
    private int code=-1;

    public ApiError(String detailMessage, int code) {
        super(detailMessage);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
