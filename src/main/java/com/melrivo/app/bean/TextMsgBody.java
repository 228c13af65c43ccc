/*
 * Chat message body for plain text, holding one message string.
 */
package com.melrivo.app.bean;

public class TextMsgBody extends MsgBody {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
