/*
 * Wraps a list of search-result records that each implement MultiItemEntity. A record's adapter
 * row type is derived from its img_type through a switch, not stored directly. The four constants
 * are both the adapter type values and the img_type values that select them. Fields are otherwise
 * plain Strings and ints with matching accessors. The list reference is null until setList is
 * called.
 */
package com.melrivo.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HomeSearchBean {

    /**
     * TEXT through TEXT_AND_THREE_IMG are 0 to 3, equal to the img_type values that pick them.
     * Renumbering a constant changes the type returned for that img_type, while the switch cases
     * stay 0 to 3.
     */
    public static final int TEXT = 0;
    public static final int TEXT_AND_ONE_IMG = 1;
    public static final int TEXT_AND_TWO_IMG = 2;
    public static final int TEXT_AND_THREE_IMG = 3;

    private List<ListDetailRespons> list;

    public List<ListDetailRespons> getList() {
        return list;
    }

    public void setList(List<ListDetailRespons> list) {
        this.list = list;
    }

    /**
     * Search record; only getItemType computes a value, and every other accessor returns or stores
     * its field directly.
     */
    public static class ListDetailRespons implements MultiItemEntity {

        private String create_time;
        private String img_path;
        private int img_type;
        private String link_path;
        private String news_remark;
        private String news_title;
        private String source;
        private int t_n_id;


        public String getCreate_time() {
            return create_time;
        }

        public String getImg_path() {
            return img_path;
        }

        public int getImg_type() {
            return img_type;
        }

        /**
         * Derives the adapter row type from img_type on each call, using a switch with no stored
         * type; img_type is an int, so it is never null.
         */
        @Override
        public int getItemType() {
            // Starts at TEXT so any img_type outside 0 to 3 falls through the switch unmatched and
            // yields TEXT. For example, img_type 2 gives TEXT_AND_TWO_IMG (2), while 7 or -1 gives
            // TEXT (0).
            int itemType = TEXT;
            switch (img_type) {
                case 0:
                    itemType = TEXT;
                    break;
                case 1:
                    itemType = TEXT_AND_ONE_IMG;
                    break;
                case 2:
                    itemType = TEXT_AND_TWO_IMG;
                    break;
                case 3:
                    itemType = TEXT_AND_THREE_IMG;
                    break;
            }
            return itemType;
        }

        public String getLink_path() {
            return link_path;
        }

        public String getNews_remark() {
            return news_remark;
        }

        public String getNews_title() {
            return news_title;
        }

        public String getSource() {
            return source;
        }

        public int getT_n_id() {
            return t_n_id;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setImg_type(int img_type) {
            this.img_type = img_type;
        }


        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }

        public void setNews_remark(String news_remark) {
            this.news_remark = news_remark;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setT_n_id(int t_n_id) {
            this.t_n_id = t_n_id;
        }

    }
}
