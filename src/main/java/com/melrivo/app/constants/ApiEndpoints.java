/*
 * Static holders for the signing key and preview image list, plus a page-address rewrite.
 */
package com.melrivo.app.constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 接口签名密钥，以及资讯页传给图片预览的图片地址
 */
public class ApiEndpoints {
    /**
     * 参与 md5 签名的密钥，服务端用同一个值校验
     */
    public static String secretKey = "YOUR_API_SIGN_KEY";

    public static List<String> imgPaths = new ArrayList<>();

    public static void setImgPath(List<String> paths) {
        // Copies the list, so later changes by the caller do not reach imgPaths; a null argument
        // throws.
        imgPaths = new ArrayList<>(paths);
    }

    public static List<String> getImgPath() {
        return imgPaths;
    }

    /**
     * 页面地址：设置了 melrivo.server（替代服务器的地址）时，页面的主机换成它
     */
    public static String page(String url) {
        String server = System.getProperty("melrivo.server");
        return server == null || url == null ? url : url.replaceFirst("^https?://[^/]+/taxi/", server);
    }
}
