// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
    private TIMVideo video;
    private TIMSnapshot snapshot;
    private String videoPath;
    private String snapshotPath;

    public void setVideo(TIMVideo video) {
        this.video = video;
    }

    public void setSnapshot(TIMSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setSnapshotPath(String snapshotPath) {
        this.snapshotPath = snapshotPath;
    }

    public TIMVideo getVideoInfo() {
        return video;
    }

    public TIMSnapshot getSnapshotInfo() {
        return snapshot;
    }

    @Override
    void upload(LocalImServer server) throws LocalImServer.Failure {
        if (video == null || snapshot == null) {
            throw new LocalImServer.Failure(LocalImServer.ERR_INVALID_PARAMETERS, "video and snapshot are required");
        }
        if (video.blob == null) {
            video.blob = server.upload(videoPath);
        }
        if (snapshot.blob == null) {
            snapshot.blob = server.upload(snapshotPath);
        }
    }

    @Override
    void describe(java.util.Map<String, Object> element) {
        element.put("url", video.blob.url());
        element.put("thumb", snapshot.blob.url());
        element.put("seconds", video.duration);
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Video;
    }
}
