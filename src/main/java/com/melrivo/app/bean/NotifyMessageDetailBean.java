/*
 * Notification list response: data holds one entry per notice, with its title, content, send time,
 * a type code and a read-state code.
 */
package com.melrivo.app.bean;

import java.util.List;

public class NotifyMessageDetailBean {
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public static class DataDetailRespons {
        private String title;
        private String content;
        /**
         * Kept as a plain string; nothing in this class parses or formats the time.
         */
        private String send_time;
        /**
         * 1 system, 2 project, 3 other
         */
        private int type;
        /**
         * 0 unread, 1 read
         */
        private int state;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getSend_time() {
            return send_time;
        }

        public int getType() {
            return type;
        }

        public int getState() {
            return state;
        }
    }
}
