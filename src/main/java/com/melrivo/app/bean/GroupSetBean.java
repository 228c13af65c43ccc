/*
 * Combines one group record with a list of member records. The group record holds ids, an image
 * and a name as Strings, plus three primitive ints that read 0 until set. Each member record holds
 * Strings and a systemIcon boolean that defaults to false. Both top-level references are null
 * until their setters run. The member count stored in the group record is a plain field and is not
 * computed from the list.
 */
package com.melrivo.app.bean;

import java.util.List;

public class GroupSetBean {

    /**
     * Null until setGroupInfo is called; no default instance is created.
     */
    private GroupInfoDetailRespons groupInfo;
    /**
     * Stored by reference as given; it is null until setUserInfos runs, so iterating it needs a
     * null check.
     */
    private List<UserInfosDetailRespons> userInfos;

    public GroupInfoDetailRespons getGroupInfo() {
        return groupInfo;
    }

    public List<UserInfosDetailRespons> getUserInfos() {
        return userInfos;
    }

    public void setGroupInfo(GroupInfoDetailRespons groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setUserInfos(List<UserInfosDetailRespons> userInfos) {
        this.userInfos = userInfos;
    }

    public static class GroupInfoDetailRespons {

        private String group_id;
        private String group_img;
        private String group_name;
        /**
         * if_top and if_upd_group are primitive ints, so a group whose values were never set reads
         * 0 for both rather than null.
         */
        private int if_top;
        private int if_upd_group;
        /**
         * Held on its own and never computed from userInfos, so userNum and userInfos.size() can
         * differ.
         */
        private int userNum;

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_img() {
            return group_img;
        }

        public String getGroup_name() {
            return group_name;
        }

        public int getIf_top() {
            return if_top;
        }

        public int getIf_upd_group() {
            return if_upd_group;
        }

        public int getUserNum() {
            return userNum;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setGroup_img(String group_img) {
            this.group_img = group_img;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setIf_top(int if_top) {
            this.if_top = if_top;
        }

        public void setIf_upd_group(int if_upd_group) {
            this.if_upd_group = if_upd_group;
        }

        public void setUserNum(int userNum) {
            this.userNum = userNum;
        }
    }

    public static class UserInfosDetailRespons {

        /**
         * g_u_id and pk_user are two separate String ids; setting one does not fill the other.
         */
        private String g_u_id;
        private String head_img;
        private String pk_user;
        private String user_nick_name;
        /**
         * Defaults to false and is changed only through setSystemIcon; no other field sets it.
         */
        private boolean systemIcon;

        public String getG_u_id() {
            return g_u_id;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getPk_user() {
            return pk_user;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public boolean isSystemIcon() {
            return systemIcon;
        }

        public void setG_u_id(String g_u_id) {
            this.g_u_id = g_u_id;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setPk_user(String pk_user) {
            this.pk_user = pk_user;
        }

        public void setSystemIcon(boolean systemIcon) {
            this.systemIcon = systemIcon;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }
}
