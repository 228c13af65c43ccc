// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Messages from other users; returning true stops later listeners from seeing them. */
    boolean onNewMessages(List<TIMMessage> msgs);
}
