/*
 * Wraps a list of DataDetailRespons entries, each holding four String values about a project. The
 * list and its values are stored and returned unchanged.
 */
package com.melrivo.app.bean;

import java.util.List;

public class ProjectChanceBean {
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    /**
     * Shares its simple name with the nested types in ProjectChanceDetailBean and the other
     * Project beans, but is a separate class, so code using more than one must qualify it by its
     * outer class. project_id is a String here.
     */
    public static class DataDetailRespons {
        private String create_time;
        private String project_id;
        private String project_introduction;
        private String project_title;

        public String getCreate_time() {
            return create_time;
        }

        public String getProject_id() {
            return project_id;
        }

        public String getProject_introduction() {
            return project_introduction;
        }

        public String getProject_title() {
            return project_title;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setProject_id(String project_id) {
            this.project_id = project_id;
        }

        public void setProject_introduction(String project_introduction) {
            this.project_introduction = project_introduction;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }
    }
}
