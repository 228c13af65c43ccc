/*
 * Wraps a list of role-detail entries, each with content, content_type and languageId. The getters
 * return the stored list itself and the setters replace it.
 */
package com.melrivo.app.bean;

import java.util.List;

/**
 * 角色详情
 */
public class RoleContentBean {

    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {

        private String content;
        private String content_type;
        /**
         * An int rather than a boxed type, so it reads 0 until set and can never be null.
         */
        private int languageId;

        public String getContent() {
            return content;
        }

        public String getContent_type() {
            return content_type;
        }

        public int getLanguageId() {
            return languageId;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setContent_type(String content_type) {
            this.content_type = content_type;
        }

        public void setLanguageId(int languageId) {
            this.languageId = languageId;
        }
    }
}
