/*
 * Wraps a single user record in data, not a list, with getters and setters that store and return
 * values unchanged. The record mixes strings (head_img, login_name, telphone, user_nick_name,
 * user_sig, user_str), ints (sex, user_id, user_type) and two fields typed Object, email and
 * user_name.
 */
package com.melrivo.app.bean;

public class UserInfoBean {


    /**
     * Null until setData runs, so callers check it before reading any user field.
     */
    private DataDetailRespons data;

    public DataDetailRespons getData() {
        return data;
    }

    public void setData(DataDetailRespons data) {
        this.data = data;
    }

    public static class DataDetailRespons {

        /**
         * email : null
         * sex : 2
         * user_id : 2
         * user_name : null
         * user_type : 1
         */

        private Object email;
        private String head_img;
        private String login_name;
        /**
         * sex, user_id and user_type are ints, so each reads 0 when never set, which can't be told
         * apart from a stored 0.
         */
        private int sex;
        private String telphone;
        private int user_id;
        /**
         * Typed Object like email, so it accepts any value, and the sample above shows null.
         * Callers must check for null and for the runtime type before treating it as text.
         */
        private Object user_name;
        private String user_nick_name;
        private String user_sig;
        private String user_str;
        private int user_type;

        /**
         * Returns Object; casting it to String without a check throws ClassCastException if
         * another type was stored.
         */
        public Object getEmail() {
            return email;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getLogin_name() {
            return login_name;
        }

        public int getSex() {
            return sex;
        }

        public String getTelphone() {
            return telphone;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getUser_name() {
            return user_name;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public String getUser_sig() {
            return user_sig;
        }

        public String getUser_str() {
            return user_str;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public void setLogin_name(String login_name) {
            this.login_name = login_name;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_name(Object user_name) {
            this.user_name = user_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }

        public void setUser_sig(String user_sig) {
            this.user_sig = user_sig;
        }

        public void setUser_str(String user_str) {
            this.user_str = user_str;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }
    }
}
