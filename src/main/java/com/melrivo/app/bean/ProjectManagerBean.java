/*
 * Wraps a list of DataDetailRespons project entries. Each has an int dataId, an int project_state,
 * a String dic_project_state and two text fields, all stored and returned as given.
 */
package com.melrivo.app.bean;

import java.util.List;

public class ProjectManagerBean {
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {
        /**
         * dataId is an int and reads 0 when never set.
         */
        private int dataId;
        private String dic_project_state;
        private String project_introduction;
        /**
         * project_state and dic_project_state are set by separate setters, and the class never
         * keeps them consistent. project_state reads 0 when unset.
         */
        private int project_state;
        private String project_title;

        public int getDataId() {
            return dataId;
        }

        public String getDic_project_state() {
            return dic_project_state;
        }

        public String getProject_introduction() {
            return project_introduction;
        }

        public int getProject_state() {
            return project_state;
        }

        public String getProject_title() {
            return project_title;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        public void setDic_project_state(String dic_project_state) {
            this.dic_project_state = dic_project_state;
        }

        public void setProject_introduction(String project_introduction) {
            this.project_introduction = project_introduction;
        }

        public void setProject_state(int project_state) {
            this.project_state = project_state;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }
    }
}
