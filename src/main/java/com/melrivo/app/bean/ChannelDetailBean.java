/*
 * Holds a list of channel content items. Each item implements MultiItemEntity, so a multi-type
 * BaseRecyclerViewAdapterHelper adapter chooses a layout from getItemType. getItemType maps
 * img_type onto one of four constants declared on the outer class, and any other value falls back
 * to TEXT. All other fields are plain strings or ints with accessors.
 */
package com.melrivo.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ChannelDetailBean {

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
         * Raw value as stored; only getItemType narrows it to the four known types.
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
            // Because the constants equal their cases, the result is img_type itself when it is 0
            // to 3, and 0 otherwise. For example, 2 gives TEXT_AND_TWO_IMG and 7 or -1 gives TEXT.
            int itemType;
            switch (getImg_type()) {
                // TEXT shares its branch with default, so unknown types are shown in the text-only
                // layout and do not fail in the adapter.
                case TEXT:
                default:
                    itemType = TEXT;
                    break;
                case TEXT_AND_ONE_IMG:
                    itemType = TEXT_AND_ONE_IMG;
                    break;
                case TEXT_AND_TWO_IMG:
                    itemType = TEXT_AND_TWO_IMG;
                    break;
                case TEXT_AND_THREE_IMG:
                    itemType = TEXT_AND_THREE_IMG;
                    break;
            }
            return itemType;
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
    /**
     * These are compile-time constants, which lets the nested class use them unqualified as case
     * labels in getItemType.
     */
    public final static int TEXT = 0;
    public final static int TEXT_AND_ONE_IMG = 1;
    public final static int TEXT_AND_TWO_IMG = 2;
    public final static int TEXT_AND_THREE_IMG = 3;
}
