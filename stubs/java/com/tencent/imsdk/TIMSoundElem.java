// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

/** A voice clip; the duration is in seconds. */
public class TIMSoundElem extends TIMElem {
    private String path;
    private long duration;
    private LocalImServer.Blob blob;

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public String getUuid() {
        return blob == null ? null : blob.uuid;
    }

    /** Saves the clip to path; progress (may be null) gets the byte count. */
    public void getSoundToFile(String path, TIMValueCallBack<Long> progress, TIMCallBack cb) {
        LocalImServer.download(blob, path, progress, cb);
    }

    @Override
    void upload(LocalImServer server) throws LocalImServer.Failure {
        if (blob == null) {
            blob = server.upload(path);
        }
    }

    @Override
    void describe(java.util.Map<String, Object> element) {
        element.put("url", blob.url());
        element.put("seconds", duration);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Sound;
    }
}
