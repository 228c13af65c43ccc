/*
 * Holds a list of conversation records together with one boxed Integer, if_add_group. Each record
 * repeats the name if_add_group, but as a String, so the outer value and the per-record value are
 * read differently. A record also holds a group id in two separate fields, groupId and group_id,
 * each with its own accessors. The unread count is a primitive int that reads 0 when never set.
 * The list is null until setData runs.
 */
package com.melrivo.app.bean;

import java.util.List;

public class IMConversationBean {

    private List<DataDetailRespons> data;

    /**
     * A boxed Integer that may be null, so unboxing it needs a null check; it is a different field
     * and type from the String if_add_group inside each record.
     */
    private Integer if_add_group;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public Integer getIf_add_group() {
        return if_add_group;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public void setIf_add_group(Integer if_add_group) {
        this.if_add_group = if_add_group;
    }

    public static class DataDetailRespons {

        /**
         * groupId and group_id are independent fields; setting one leaves the other unchanged, so
         * code must read whichever one was filled.
         */
        private String groupId;
        private String group_id;
        private String group_img;
        private String group_name;
        /**
         * A String here, not the Integer used at the outer level, so comparing the two needs a
         * conversion.
         */
        private String if_add_group;
        private String lately_message;
        private String lately_time;
        /**
         * A primitive int, so a record that never received a count reads 0 unread.
         */
        private int no_read_number;

        public String getGroupId() {
            return groupId;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getGroup_img() {
            return group_img;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getIf_add_group() {
            return if_add_group;
        }

        public String getLately_message() {
            return lately_message;
        }

        public String getLately_time() {
            return lately_time;
        }

        public int getNo_read_number() {
            return no_read_number;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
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

        public void setIf_add_group(String if_add_group) {
            this.if_add_group = if_add_group;
        }

        public void setLately_message(String lately_message) {
            this.lately_message = lately_message;
        }

        public void setLately_time(String lately_time) {
            this.lately_time = lately_time;
        }

        public void setNo_read_number(int no_read_number) {
            this.no_read_number = no_read_number;
        }
    }
}
