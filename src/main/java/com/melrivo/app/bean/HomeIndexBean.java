/*
 * Groups three lists for one screen's data: a list of banner records, plus list1 and list2, which
 * share the same element type. Each list reference is null until its setter runs and is stored as
 * given. Banner records hold three Strings. The shared record type holds mostly Strings, plus two
 * primitive ints that read 0 when never set.
 */
package com.melrivo.app.bean;

import java.util.List;

public class HomeIndexBean {



    /**
     * Null until setBannelList is called; callers must check it before iterating.
     */
    private List<BannelListDetailRespons> bannelList;
    private List<List1DetailRespons> list1;
    /**
     * Uses List1DetailRespons as its element type, the same as list1, so records in both lists
     * have the same fields and accessors.
     */
    private List<List1DetailRespons> list2;

    public List<BannelListDetailRespons> getBannelList() {
        return bannelList;
    }

    public List<List1DetailRespons> getList1() {
        return list1;
    }

    public List<List1DetailRespons> getList2() {
        return list2;
    }

    public void setBannelList(List<BannelListDetailRespons> bannelList) {
        this.bannelList = bannelList;
    }

    public void setList1(List<List1DetailRespons> list1) {
        this.list1 = list1;
    }

    public void setList2(List<List1DetailRespons> list2) {
        this.list2 = list2;
    }

    /**
     * Banner entry with an image path, a title and a link path, all Strings stored without checks.
     */
    public static class BannelListDetailRespons {

        private String img_path;
        private String img_title;
        private String link_path;

        public String getImg_path() {
            return img_path;
        }

        public String getImg_title() {
            return img_title;
        }

        public String getLink_path() {
            return link_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setImg_title(String img_title) {
            this.img_title = img_title;
        }

        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }
    }

    /**
     * Record type shared by list1 and list2; its String fields stay null unless set.
     */
    public static class List1DetailRespons {

        private String create_time;
        private String img_path;
        /**
         * A primitive int, so a record whose type was never set reads 0 instead of null.
         */
        private int img_type;
        private String lable_name;
        private String link_path;
        private String news_remark;
        private String news_title;
        private String source;
        /**
         * Also a primitive int that defaults to 0; an unset id and an id of 0 look the same.
         */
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

        public String getLable_name() {
            return lable_name;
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

        public void setLable_name(String lable_name) {
            this.lable_name = lable_name;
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
