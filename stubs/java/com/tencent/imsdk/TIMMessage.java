// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A message: elements plus, once sent, sender, time (seconds) and unique id. */
public class TIMMessage {
    private final List<TIMElem> elements;
    private String sender;
    private long timestamp;
    private long uniqueId;
    long seq;
    private TIMConversationType conversationType;
    private String peer;

    public TIMMessage() {
        elements = new ArrayList<>();
    }

    private TIMMessage(List<TIMElem> elements) {
        this.elements = elements;
    }

    /** Returns 0 on success, 1 for a null element. */
    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return sender == null || sender.equals(TIMManager.getInstance().getLoginUser());
    }

    /** Seconds since the epoch; the local time until the message is sent. */
    public long timestamp() {
        return sender == null ? System.currentTimeMillis() / 1000 : timestamp;
    }

    public long getMsgUniqueId() {
        return uniqueId;
    }

    /** The conversation the message belongs to, or null before it is sent. */
    public TIMConversation getConversation() {
        return peer == null ? null : TIMManager.getInstance().getConversation(conversationType, peer);
    }

    public void getSenderProfile(TIMValueCallBack<TIMUserProfile> cb) {
        if (sender == null) {
            LocalImServer.fail(cb, new LocalImServer.Failure(LocalImServer.ERR_INVALID_PARAMETERS, "message not sent"));
        } else {
            LocalImServer.succeed(cb, LocalImServer.getInstance().profile(sender));
        }
    }

    void stamp(String sender, long timestamp, long uniqueId, long seq, TIMConversationType type, String peer) {
        this.sender = sender;
        this.timestamp = timestamp;
        this.uniqueId = uniqueId;
        this.seq = seq;
        this.conversationType = type;
        this.peer = peer;
    }

    /** The copy a receiver gets; peer is the conversation as the receiver names it. */
    TIMMessage copyFor(String receiverPeer) {
        TIMMessage m = new TIMMessage(new ArrayList<>(elements));
        m.stamp(sender, timestamp, uniqueId, seq, conversationType, receiverPeer);
        return m;
    }
}
