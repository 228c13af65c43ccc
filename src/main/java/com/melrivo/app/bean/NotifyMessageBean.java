/*
 * Wraps a list of notices, each with a title, content, send time, a String messageId and an int
 * state.
 */
package com.melrivo.app.bean;

import java.util.List;

public class NotifyMessageBean {
    /**
     * Null until setData runs, and returned by reference.
     */
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {
        private String content;
        private String messageId;
        private String send_time;
        /**
         * An int that defaults to 0 when never set, so an unset state reads the same as an
         * explicit 0.
         */
        private int state;
        private String title;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        /**
         * send_time is stored as text, with no parsing or format check.
         */
        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
