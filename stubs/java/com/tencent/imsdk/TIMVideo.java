// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

/** The video part of a video element; the duration is in seconds. */
public class TIMVideo {
    long duration;
    private String type;
    LocalImServer.Blob blob;

    public void setDuaration(long duration) {
        this.duration = duration;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void getUrl(TIMValueCallBack<String> cb) {
        LocalImServer.url(blob, cb);
    }
}
