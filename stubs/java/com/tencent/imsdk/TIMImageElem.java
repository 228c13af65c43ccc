// Stand-in for the Tencent IM SDK (com.tencent.imsdk), backed by LocalImServer.
package com.tencent.imsdk;

import java.util.ArrayList;

/** An image; on sending it is uploaded as Original and Large plus a scaled-down Thumb. */
public class TIMImageElem extends TIMElem {
    private static final int THUMB_SIDE = 198;
    private String path;
    private final ArrayList<TIMImage> images = new ArrayList<>();

    public void setPath(String path) {
        this.path = path;
    }

    public ArrayList<TIMImage> getImageList() {
        return new ArrayList<>(images);
    }

    @Override
    void upload(LocalImServer server) throws LocalImServer.Failure {
        if (!images.isEmpty()) {
            return;
        }
        LocalImServer.Blob original = server.upload(path);
        images.add(new TIMImage(TIMImageType.Original, original));
        images.add(new TIMImage(TIMImageType.Large, original));
        images.add(new TIMImage(TIMImageType.Thumb, server.thumbnail(original, THUMB_SIDE)));
    }

    @Override
    void describe(java.util.Map<String, Object> element) {
        for (TIMImage image : images) {
            element.put(image.getType() == TIMImageType.Thumb ? "thumb" : "url", image.getUrl());
        }
    }

    @Override
    public TIMElemType getType() {
        return TIMElemType.Image;
    }
}
