// Stand-in for the Umeng push SDK (com.umeng.message): one push message.
package com.umeng.message.entity;

public class UMessage {
    /** The message's own payload as the sender wrote it, often JSON. */
    public String custom;
    /** What the notification shows. */
    public String title;
    public String text;
}
