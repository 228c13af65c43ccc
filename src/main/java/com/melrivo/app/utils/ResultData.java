package com.melrivo.app.utils;

/**
 * Mutable holder for an outcome: action and actionType strings, a message, and an untyped object
 * payload. Nothing is validated or defaulted, so unset fields read as null and callers cast object
 * themselves.
 */
public class ResultData {
    private String action;
    private String message;
    private Object object;

    private String actionType;

    public String getAction() {
        return action;
    }

    public String getActionType() {
        return actionType;
    }

    public String getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
