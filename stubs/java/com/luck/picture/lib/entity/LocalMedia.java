// Stand-in for PictureSelector 2.x (com.luck.picture.lib): one picked image or video.
package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * Keeps only paths, MIME type, duration and size; the library's class also carries selection, crop
 * and compression flags, which this stub lacks.
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private String pictureType;
    private long duration;
    private int width;
    private int height;

    public LocalMedia() {
    }

    public LocalMedia(String path, String pictureType, long duration, int width, int height) {
        this.path = path;
        this.pictureType = pictureType;
        this.duration = duration;
        this.width = width;
        this.height = height;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    /** The MIME type, such as image/jpeg or video/mp4. */
    public String getPictureType() {
        return pictureType;
    }

    /** Length of a video in milliseconds, 0 for an image. */
    public long getDuration() {
        return duration;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
