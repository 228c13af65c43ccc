// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

/** One element of a message. */
public abstract class TIMElem {
    public abstract TIMElemType getType();

    /** Uploads the element's files when its message is sent; nothing for plain elements. */
    void upload(LocalImServer server) throws LocalImServer.Failure {
    }
}
