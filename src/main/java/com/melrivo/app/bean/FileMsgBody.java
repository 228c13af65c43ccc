/*
 * Chat message body for a file, holding the shown name, the size in bytes, a path, and the
 * received IM file element for later download.
 */
package com.melrivo.app.bean;

import com.tencent.imsdk.TIMFileElem;

public class FileMsgBody extends MsgBody {
    private String displayName;// 显示的文件名
    private long size;// 文件大小，字节
    private String filePath;// 本地路径或下载地址
    private TIMFileElem timFileElem;// 收到的文件消息元素，用于获取下载地址

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public long getSize() {
        return size;
    }

    /**
     * A missing size (null) counts as 0.
     */
    public void setSize(Long size) {
        // The null check comes first because unboxing a null Long throws NullPointerException; a
        // present value is unboxed and stored as a primitive long.
        this.size = size == null ? 0 : size;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public TIMFileElem getTimFileElem() {
        return timFileElem;
    }

    public void setTimFileElem(TIMFileElem timFileElem) {
        this.timFileElem = timFileElem;
    }
}
