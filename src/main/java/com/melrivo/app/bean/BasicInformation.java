/*
 * Groups one user profile record with several lookup lists. areaList is a two-level id/name tree,
 * and bdList, hyList, xbList and zwList share one dic_id/dic_name entry type. The profile stores
 * its choices as int codes (job, trade, sex, pk_country, pk_province, bind_style). Nothing in this
 * class links a code to a lookup entry, so matching a code to its name is left to callers. Setters
 * store the given references directly.
 */
package com.melrivo.app.bean;

import java.util.List;

public class BasicInformation {

    private List<AreaListDetailRespons> areaList;
    /**
     * These four lists share the BdListDetailRespons type, so one adapter or picker that reads
     * dic_id and dic_name can show any of them.
     */
    private List<BdListDetailRespons> bdList;
    private List<BdListDetailRespons> hyList;
    /**
     * Null until set; every list field is also null until its setter runs.
     */
    private UserDataDetailRespons userData;
    private List<BdListDetailRespons> xbList;
    private List<BdListDetailRespons> zwList;

    public List<AreaListDetailRespons> getAreaList() {
        return areaList;
    }

    public List<BdListDetailRespons> getBdList() {
        return bdList;
    }

    public List<BdListDetailRespons> getHyList() {
        return hyList;
    }

    public UserDataDetailRespons getUserData() {
        return userData;
    }

    public List<BdListDetailRespons> getXbList() {
        return xbList;
    }

    public List<BdListDetailRespons> getZwList() {
        return zwList;
    }

    public void setAreaList(List<AreaListDetailRespons> areaList) {
        this.areaList = areaList;
    }

    public void setBdList(List<BdListDetailRespons> bdList) {
        this.bdList = bdList;
    }

    public void setHyList(List<BdListDetailRespons> hyList) {
        this.hyList = hyList;
    }

    public void setUserData(UserDataDetailRespons userData) {
        this.userData = userData;
    }

    public void setXbList(List<BdListDetailRespons> xbList) {
        this.xbList = xbList;
    }

    public void setZwList(List<BdListDetailRespons> zwList) {
        this.zwList = zwList;
    }

    public static class UserDataDetailRespons {

        /**
         * Int fields default to 0 when never set, so a 0 code cannot be told apart from a missing
         * value here.
         */
        private int bind_style;
        private String email;
        private String head_img;
        private int job;
        private int pk_country;
        private int pk_province;
        private int sex;
        /**
         * Kept as a String, so leading zeros or a plus sign survive where an int would drop them.
         */
        private String telphone;
        private int trade;
        private int user_id;
        private String user_nick_name;

        public int getBind_style() {
            return bind_style;
        }

        public String getEmail() {
            return email;
        }

        public String getHead_img() {
            return head_img;
        }

        public int getJob() {
            return job;
        }

        public int getPk_country() {
            return pk_country;
        }

        public int getPk_province() {
            return pk_province;
        }

        public int getSex() {
            return sex;
        }

        public String getTelphone() {
            return telphone;
        }

        public int getTrade() {
            return trade;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setBind_style(int bind_style) {
            this.bind_style = bind_style;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setJob(int job) {
            this.job = job;
        }

        public void setPk_country(int pk_country) {
            this.pk_country = pk_country;
        }

        public void setPk_province(int pk_province) {
            this.pk_province = pk_province;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public void setTrade(int trade) {
            this.trade = trade;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }

    /**
     * Reused by all four dictionary-style lists, each entry being a numeric id with its display
     * name.
     */
    public static class BdListDetailRespons {

        private int dic_id;
        private String dic_name;

        public int getDic_id() {
            return dic_id;
        }

        public String getDic_name() {
            return dic_name;
        }

        public void setDic_id(int dic_id) {
            this.dic_id = dic_id;
        }

        public void setDic_name(String dic_name) {
            this.dic_name = dic_name;
        }
    }

    /**
     * The tree has two levels: sublist entries carry only an id and a name, with no further
     * sublist.
     */
    public static class AreaListDetailRespons {

        private int id;
        private String name;
        /**
         * May be null or empty for an area with no children; the getter returns the stored list as
         * is.
         */
        private List<SublistDetailRespons> sublist;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<SublistDetailRespons> getSublist() {
            return sublist;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSublist(List<SublistDetailRespons> sublist) {
            this.sublist = sublist;
        }

        public static class SublistDetailRespons {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
