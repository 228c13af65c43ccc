/*
 * Wraps a list of task records, each with a name, description, user, start and end times, an int
 * task_id and two state values kept in both dic_-prefixed and plain form. Every value except
 * task_id is a String, so the caller must parse or match times and states.
 */
package com.melrivo.app.bean;

import java.util.List;

public class ModuleProgressBean {
    /**
     * Stored by reference, with no copy and no empty default.
     */
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class DataDetailRespons {
        /**
         * Each dic_ field has a plain twin (dic_pay_sta with pay_sta, dic_task_state with
         * task_state). The setters are independent, so updating one leaves the other unchanged.
         */
        private String dic_pay_sta;
        private String dic_task_state;
        private String end_time;
        private String pay_sta;
        /**
         * start_time and end_time are not checked against each other, so an end before the start
         * is stored as given.
         */
        private String start_time;
        private String task_description;
        /**
         * Defaults to 0 when never set, as any int field does.
         */
        private int task_id;
        private String task_name;
        private String task_state;
        private String user_name;

        public String getDic_pay_sta() {
            return dic_pay_sta;
        }

        public void setDic_pay_sta(String dic_pay_sta) {
            this.dic_pay_sta = dic_pay_sta;
        }

        public String getDic_task_state() {
            return dic_task_state;
        }

        public void setDic_task_state(String dic_task_state) {
            this.dic_task_state = dic_task_state;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getPay_sta() {
            return pay_sta;
        }

        public void setPay_sta(String pay_sta) {
            this.pay_sta = pay_sta;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getTask_description() {
            return task_description;
        }

        public void setTask_description(String task_description) {
            this.task_description = task_description;
        }

        public int getTask_id() {
            return task_id;
        }

        public void setTask_id(int task_id) {
            this.task_id = task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public String getTask_state() {
            return task_state;
        }

        public void setTask_state(String task_state) {
            this.task_state = task_state;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
