// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

/** One element of a message. */
public abstract class TIMElem {
    public abstract TIMElemType getType();

    /** Uploads the element's files when its message is sent; nothing for plain elements. */
    void upload(LocalImServer server) throws LocalImServer.Failure {
    }

    /** Puts what a sent element holds (text, url, thumb, name, size, seconds) into the map kept by a linked backend. */
    void describe(java.util.Map<String, Object> element) {
    }
}
