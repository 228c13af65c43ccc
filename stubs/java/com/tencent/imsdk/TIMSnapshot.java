// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

/** The cover picture of a video element. */
public class TIMSnapshot {
    private long width;
    private long height;
    LocalImServer.Blob blob;

    public void setWidth(long width) {
        this.width = width;
    }

    public void setHeight(long height) {
        this.height = height;
    }

    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public String getUuid() {
        return blob == null ? null : blob.uuid;
    }

    public void getUrl(TIMValueCallBack<String> cb) {
        LocalImServer.url(blob, cb);
    }

    /** Saves the picture to path; progress and cb may be null. */
    public void getImage(String path, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        LocalImServer.download(blob, path, progress, cb);
    }
}
