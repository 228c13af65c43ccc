/*
 * Holds the data of one video chat message as a MsgBody subclass: pixel size, duration, the cover
 * image's local path and server address, the video address, and a Tencent IM TIMVideo object. Each
 * field is read and written through plain accessors that do no checks and derive no values.
 */
package com.melrivo.app.bean;

import com.tencent.imsdk.TIMVideo;

/**
 * 描述:视频消息体
 */
public class VideoMsgBody extends MsgBody{
    /**
     * 视频宽度
     */
    private int width;
    /**
     * 视频高度
     */
    private int height;
    /**
     * 视频持续时长
     */
    private long duration;
    /**
     * 封面本地路径
     */
    private String snapShotPath;
    /**
     * 封面图片在服务器地址
     */
    private String snapShotUrl;
    /**
     * 视频地址
     */
    private String videoUrl;

    /**
     * 腾讯云
     */
    private TIMVideo timVideo;

    /**
     * Until a setter runs, width, height and duration stay 0 and the references stay null; the
     * TIMVideo is kept alongside the address fields, not in place of them.
     */
    public TIMVideo getTimVideo() {
        return timVideo;
    }

    public void setTimVideo(TIMVideo timVideo) {
        this.timVideo = timVideo;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getSnapShotPath() {
        return snapShotPath;
    }

    public void setSnapShotPath(String snapShotPath) {
        this.snapShotPath = snapShotPath;
    }

    public String getSnapShotUrl() {
        return snapShotUrl;
    }

    public void setSnapShotUrl(String snapShotUrl) {
        this.snapShotUrl = snapShotUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
