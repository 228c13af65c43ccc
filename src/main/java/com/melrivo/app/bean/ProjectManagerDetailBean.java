/*
 * Wraps a list of DataDetailRespons entries with a project's details, including plan_start_time,
 * plan_end_time, pk_manager_user and if_show_sure. The two int fields default to 0 and the Strings
 * to null. Nothing is validated or derived.
 */
package com.melrivo.app.bean;

import java.util.List;

public class ProjectManagerDetailBean {
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {
        private String demand_number;
        private String dic_project_state;
        /**
         * if_show_sure is a String, not a boolean. The class imposes no set of allowed values, so
         * readers must compare the text themselves.
         */
        private String if_show_sure;
        /**
         * An int, so it reads 0 when absent.
         */
        private int pk_manager_user;
        /**
         * plan_end_time and plan_start_time are Strings. Nothing parses them or checks that the
         * end is not before the start.
         */
        private String plan_end_time;
        private String plan_start_time;
        private String project_introduction;
        private String project_number;
        /**
         * As in ProjectManagerBean, project_state is an int kept separately from the String
         * dic_project_state.
         */
        private int project_state;
        private String project_title;
        private String user_nick_name;

        public String getDemand_number() {
            return demand_number;
        }

        public String getDic_project_state() {
            return dic_project_state;
        }

        public String getIf_show_sure() {
            return if_show_sure;
        }

        public int getPk_manager_user() {
            return pk_manager_user;
        }

        public String getPlan_end_time() {
            return plan_end_time;
        }

        public String getPlan_start_time() {
            return plan_start_time;
        }

        public String getProject_introduction() {
            return project_introduction;
        }

        public String getProject_number() {
            return project_number;
        }

        public int getProject_state() {
            return project_state;
        }

        public String getProject_title() {
            return project_title;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setDemand_number(String demand_number) {
            this.demand_number = demand_number;
        }

        public void setDic_project_state(String dic_project_state) {
            this.dic_project_state = dic_project_state;
        }

        public void setIf_show_sure(String if_show_sure) {
            this.if_show_sure = if_show_sure;
        }

        public void setPk_manager_user(int pk_manager_user) {
            this.pk_manager_user = pk_manager_user;
        }

        public void setPlan_end_time(String plan_end_time) {
            this.plan_end_time = plan_end_time;
        }

        public void setPlan_start_time(String plan_start_time) {
            this.plan_start_time = plan_start_time;
        }

        public void setProject_introduction(String project_introduction) {
            this.project_introduction = project_introduction;
        }

        public void setProject_number(String project_number) {
            this.project_number = project_number;
        }

        public void setProject_state(int project_state) {
            this.project_state = project_state;
        }

        public void setProject_title(String project_title) {
            this.project_title = project_title;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }
}
