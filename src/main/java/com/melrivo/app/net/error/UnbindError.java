/*
 * Unchecked throwable carrying a message, a mutable integer code and a response string, both
 * changeable after construction.
 */
package com.melrivo.app.net.error;

public class UnbindError extends Error {
    /**
     * The -2 default never survives, because the only constructor overwrites it.
     */
    private int code = -2;
    private String responseStr ;
    public UnbindError(String detailMessage, int code, String resposeStr) {
        super(detailMessage);
        this.code = code;
        this.responseStr = resposeStr;
    }

    public int getCode() {
        return code;
    }

    public String getResponStr() {
        return responseStr;
    }

    public void setCode(int code) {
        this.code = code;
    }
    public void setResponStr(String responseStr) {
        this.responseStr = responseStr;
    }

}
