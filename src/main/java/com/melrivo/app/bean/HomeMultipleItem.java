/*
 * Represents one row of a multi-type list, and MultiItemEntity exposes its type to the adapter.
 * The type comes from the first constructor argument or from setItemType, and getItemType returns
 * it unchanged. The adapter uses that value to choose the layout for each row. A row can hold its
 * own text fields, or a nested list of IntroductionHome entries set only through setList. The four
 * constructors fill different subsets of the fields and leave the rest null or 0.
 */
package com.melrivo.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeMultipleItem implements MultiItemEntity {

    /**
     * These are the three row-type values; 0, the default of an int field never set, is none of
     * them.
     */
    public static final int RECYCLE_VIEW = 1;
    public static final int IMG_TEXT = 2;
    public static final int MORE_TITLE = 3;


    private int itemType;
    private int id;
    private String newsUrl;
    private String newsTitle;
    private String newsRemark;
    private String createDate;
    private String imgPath;
    private String lableName;
    /**
     * No constructor sets this list, so it stays null until setList is called.
     */
    private List<IntroductionHome> list;

    /**
     * Fills every field except the nested list, which stays null.
     */
    public HomeMultipleItem(int itemType, int id, String newsUrl, String newsTitle, String newsRemark, String createDate, String imgPath, String lableName) {
        this.itemType = itemType;
        this.id = id;
        this.newsUrl = newsUrl;
        this.newsTitle = newsTitle;
        this.newsRemark = newsRemark;
        this.createDate = createDate;
        this.imgPath = imgPath;
        this.lableName = lableName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getImgPath() {
        return imgPath;
    }

    /**
     * Returns the stored type as is, with no mapping; the adapter keys the row's layout on this
     * value, for example 2 for IMG_TEXT.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLableName() {
        return lableName;
    }

    public List<IntroductionHome> getList() {
        return list;
    }

    public String getNewsRemark() {
        return newsRemark;
    }

    public String getNewsTitle() {
        return newsTitle;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLableName(String lableName) {
        this.lableName = lableName;
    }

    public void setList(List<IntroductionHome> list) {
        this.list = list;
    }

    public void setNewsRemark(String newsRemark) {
        this.newsRemark = newsRemark;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setNewsUrl(String newsUrl) {
        this.newsUrl = newsUrl;
    }

    /**
     * Sets only the type; id stays 0, and every String and the list stay null.
     */
    public HomeMultipleItem(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves itemType at 0, which matches none of the three constants until setItemType is called.
     */
    public HomeMultipleItem() {
    }

    /**
     * Sets only the type and the title; for example, new HomeMultipleItem(MORE_TITLE, t) gives
     * type 3 with id 0 and every other field null.
     */
    public HomeMultipleItem(int itemType, String newsTitle) {
        this.itemType = itemType;
        this.newsTitle = newsTitle;
    }

    /**
     * Entry of the nested list. Its status starts at 0 and changes only through setStatus. The
     * five-argument constructor sets the other fields and leaves status at 0.
     */
    public static class IntroductionHome {
        private int status = 0;
        private int id;
        private String newsUrl;
        private String newsTitle;
        private String newsRemark;
        private String createDate;

        public IntroductionHome() {
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public String getNewsRemark() {
            return newsRemark;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNewsRemark(String newsRemark) {
            this.newsRemark = newsRemark;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public void setStatus(int status) {
            this.status = status;
        }


        public IntroductionHome(int id, String newsUrl, String newsTitle, String newsRemark, String createDate) {
            this.id = id;
            this.newsUrl = newsUrl;
            this.newsTitle = newsTitle;
            this.newsRemark = newsRemark;
            this.createDate = createDate;
        }
    }
}
