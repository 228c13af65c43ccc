// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

import java.io.File;

public class TIMFileElem extends TIMElem {
    private String path;
    private String fileName;
    private LocalImServer.Blob blob;

    public void setPath(String path) {
        this.path = path;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return blob != null ? blob.file.length() : path == null ? 0 : new File(path).length();
    }

    public void getUrl(TIMValueCallBack<String> cb) {
        LocalImServer.url(blob, cb);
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
        element.put("name", fileName);
        element.put("size", getFileSize());
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.File;
    }
}
