// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

/** One size of an uploaded image. */
public class TIMImage {
    private final TIMImageType type;
    private final LocalImServer.Blob blob;

    TIMImage(TIMImageType type, LocalImServer.Blob blob) {
        this.type = type;
        this.blob = blob;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return blob.url();
    }

    public String getUuid() {
        return blob.uuid;
    }

    /** Saves this size to path; progress (may be null) gets the byte count. */
    public void getImage(String path, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        LocalImServer.download(blob, path, progress, cb);
    }
}
