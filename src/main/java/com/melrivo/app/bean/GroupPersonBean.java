/*
 * Wraps a list of member records, each with an avatar, an id, a nickname and an if_del value. Each
 * record also carries two booleans, systemIcon and checked, that are independent of the other
 * fields. Both booleans start false and change only through their setters.
 */
package com.melrivo.app.bean;

import java.util.List;

public class GroupPersonBean {


    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {

        private String head_img;
        /**
         * Boxed Integer, so it may be null; comparing it with == or unboxing it to int needs a
         * null check first.
         */
        private Integer if_del;
        private String user_id;
        private String user_nick_name;

        /**
         * Defaults to false and is read through isSystemIcon, following the boolean is-prefix
         * accessor convention.
         */
        private boolean systemIcon;

        /**
         * Defaults to false; flipping it through setChecked changes only this record and no other
         * entry in the list.
         */
        private boolean checked;

        public String getHead_img() {
            return head_img;
        }

        public Integer getIf_del() {
            return if_del;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public boolean isSystemIcon() {
            return systemIcon;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setIf_del(Integer if_del) {
            this.if_del = if_del;
        }

        public void setSystemIcon(boolean systemIcon) {
            this.systemIcon = systemIcon;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }
}
