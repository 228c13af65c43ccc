/*
 * Row model for a BaseQuickAdapter multi-type list: getItemType returns the stored itemType, and
 * content and imgUrl hold the row's text or image address.
 */
package com.melrivo.app.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiItemData implements MultiItemEntity {
    /**
     * Values meant for setItemType; itemType stays 0, matching neither, until it is set.
     */
    public static final int TYPE_TEXT= 1;
    public static final int TYPE_IMAGE = 2;

    private int itemType;
    private String content;
    private String imgUrl;

    public String getContent() {
        return content;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
