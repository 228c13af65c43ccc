package com.melrivo.app.constants;

import android.os.Environment;

/**
 * 本地文件目录
 */
public class AppConfig {
    /**
     * 图片下载目录，接在外部存储根目录之后
     */
    public static final String downloadImgDir = "/taxi/download/img";

    /**
     * 聊天语音、图片、文件的本地目录，以分隔符结尾，直接接文件名
     */
    public static final String filesDirPath = Environment.getExternalStorageDirectory().getPath() + "/taxi/files/";
}
