// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

/** A conversation of the logged-in user with a group or another user. */
public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Uploads the message's files, stores it on the server and delivers it to the other members. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> cb) {
        String user = TIMManager.getInstance().getLoginUser();
        try {
            if (user == null) {
                throw new LocalImServer.Failure(LocalImServer.ERR_NOT_LOGGED_IN, "not logged in");
            }
            LocalImServer.succeed(cb, LocalImServer.getInstance().send(user, type, peer, msg));
        } catch (LocalImServer.Failure f) {
            LocalImServer.fail(cb, f);
        }
    }

    public long getUnreadMessageNum() {
        String user = TIMManager.getInstance().getLoginUser();
        return user == null ? 0 : LocalImServer.getInstance().unread(user, type, peer);
    }

    /** Marks messages read up to msg, or all of them when msg is null. */
    public void setReadMessage(TIMMessage msg, TIMCallBack cb) {
        String user = TIMManager.getInstance().getLoginUser();
        if (user == null) {
            LocalImServer.fail(cb, new LocalImServer.Failure(LocalImServer.ERR_NOT_LOGGED_IN, "not logged in"));
            return;
        }
        LocalImServer.getInstance().markRead(user, type, peer, msg == null || msg.getSender() == null ? -1 : msg.seq);
        LocalImServer.succeed(cb);
    }
}
