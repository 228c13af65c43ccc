/*
 * Wraps a list of message records, each combining sender details, text content and file details.
 * Most values are Strings. message_type is a primitive int that defaults to 0. file_second and
 * size are boxed and stay null when never set. The list is null until setData runs.
 */
package com.melrivo.app.bean;

import java.util.List;

public class IMHistoryMessageBean {



    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    /**
     * One message record; the file fields and the text field live side by side, and the class does
     * not decide which of them are filled for a given message_type.
     */
    public static class DataDetailRespons {

        private String create_date;
        private String file_name;
        /**
         * Boxed Integer; unboxing it to int throws NullPointerException when it was never set.
         */
        private Integer file_second;
        private String file_url;
        private String head_img;
        private String message_content;
        /**
         * A primitive int, so a record without a type reads 0.
         */
        private int message_type;
        /**
         * Boxed Long; for example, long n = getSize() throws NullPointerException when size is
         * null.
         */
        private Long size;
        private String thumb_url;
        private String user_id;
        private String user_nick_name;

        public String getCreate_date() {
            return create_date;
        }

        public String getFile_name() {
            return file_name;
        }

        public Integer getFile_second() {
            return file_second;
        }

        public String getFile_url() {
            return file_url;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getMessage_content() {
            return message_content;
        }

        public int getMessage_type() {
            return message_type;
        }

        public Long getSize() {
            return size;
        }

        public String getThumb_url() {
            return thumb_url;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setFile_name(String file_name) {
            this.file_name = file_name;
        }

        public void setFile_second(Integer file_second) {
            this.file_second = file_second;
        }

        public void setFile_url(String file_url) {
            this.file_url = file_url;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setMessage_content(String message_content) {
            this.message_content = message_content;
        }

        public void setMessage_type(int message_type) {
            this.message_type = message_type;
        }

        public void setSize(Long size) {
            this.size = size;
        }

        public void setThumb_url(String thumb_url) {
            this.thumb_url = thumb_url;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }
}
