/*
 * Holds a single DataDetailRespons object, not a list, for the start page. Its fields mix strings
 * (action, link_path) with ints for types, flags and show_time. The getter returns the stored
 * object and the setter replaces it, so data is null until set.
 */
package com.melrivo.app.bean;

/**
 * 启动页信息
 */
public class SplashInfo {

    /**
     * One object rather than a list; check it for null before reading its fields.
     */
    private DataDetailRespons data;

    public DataDetailRespons getData() {
        return data;
    }

    public void setData(DataDetailRespons data) {
        this.data = data;
    }

    public static class DataDetailRespons {
        private String action;
        /**
         * The five int fields read 0 when never set and can't be null, so an unset field here
         * can't be told apart from a stored 0.
         */
        private int action_type;
        private int is_skip;
        private String link_path;
        private int show_time;
        private int startpage_type;
        private int t_s_ID;

        public String getAction() {
            return action;
        }

        public int getAction_type() {
            return action_type;
        }

        public int getIs_skip() {
            return is_skip;
        }

        public String getLink_path() {
            return link_path;
        }

        public int getShow_time() {
            return show_time;
        }

        public int getStartpage_type() {
            return startpage_type;
        }

        public int getT_s_ID() {
            return t_s_ID;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public void setAction_type(int action_type) {
            this.action_type = action_type;
        }

        public void setIs_skip(int is_skip) {
            this.is_skip = is_skip;
        }

        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }

        public void setShow_time(int show_time) {
            this.show_time = show_time;
        }

        public void setStartpage_type(int startpage_type) {
            this.startpage_type = startpage_type;
        }

        public void setT_s_ID(int t_s_ID) {
            this.t_s_ID = t_s_ID;
        }
    }
}
