/*
 * Wraps a list of rows that implement the imported MultiItemEntity interface, so a multi-type list
 * adapter can ask each row for its item type. The four constants NO_IMG to THREE_IMG are those
 * item types, and getItemType derives a row's type from img_type. The other fields are plain data
 * whose getters and setters store and return values as given.
 */
package com.melrivo.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * 的士课堂
 */
public class TaxiClassRoomBean {

    /**
     * Each constant is both an accepted img_type value and the item type returned for it, so
     * changing one changes both.
     */
    public static final int NO_IMG = 0;
    public static final int ONE_IMG = 1;
    public static final int TWO_IMG = 2;
    public static final int THREE_IMG = 3;

    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons implements MultiItemEntity {

        private String create_time;
        private int dataId;
        private String img_path;
        /**
         * An int, so it is 0 when never set, which getItemType treats as NO_IMG.
         */
        private int img_type;
        private String introduction;
        private String lable_name;
        private String link_path;
        private String source;
        private String title;

        public String getCreate_time() {
            return create_time;
        }

        public int getDataId() {
            return dataId;
        }

        public String getImg_path() {
            return img_path;
        }

        public int getImg_type() {
            return img_type;
        }

        public String getIntroduction() {
            return introduction;
        }

        @Override
        public int getItemType() {
            // Values 0 to 3 map to the same number; for example, img_type 2 gives TWO_IMG, which
            // is 2.
            switch (getImg_type()) {
                case NO_IMG:
                    return NO_IMG;
                case ONE_IMG:
                    return ONE_IMG;
                case TWO_IMG:
                    return TWO_IMG;
                case THREE_IMG:
                    return THREE_IMG;
            }
            // Reached for any other img_type, such as 5 or -1, so unknown values fall back to 0,
            // the same type as NO_IMG.
            return 0;
        }

        public String getLable_name() {
            return lable_name;
        }

        public String getLink_path() {
            return link_path;
        }

        public String getSource() {
            return source;
        }

        public String getTitle() {
            return title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setImg_type(int img_type) {
            this.img_type = img_type;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public void setLable_name(String lable_name) {
            this.lable_name = lable_name;
        }

        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
