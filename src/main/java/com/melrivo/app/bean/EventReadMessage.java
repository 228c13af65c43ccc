/*
 * Carries two boxed Integer values, postion and channel, set through the two-argument constructor
 * or the setters; the no-argument constructor leaves both null, so unboxing them needs a null
 * check.
 */
package com.melrivo.app.bean;

public class EventReadMessage {

    Integer postion;
    Integer channel;

    public EventReadMessage() {
    }

    public Integer getChannel() {
        return channel;
    }

    public Integer getPostion() {
        return postion;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public void setPostion(Integer postion) {
        this.postion = postion;
    }
    public EventReadMessage(Integer postion, Integer channel) {
        this.postion = postion;
        this.channel = channel;
    }
}
