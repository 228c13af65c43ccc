/*
 * Wraps a list of task rows. Each row holds ids, names, description, start and end times, pay
 * money and two pay-status values, all as plain strings. Getters return stored references and
 * setters replace them with no checks or copying, so data stays null until setData is called.
 */
package com.melrivo.app.bean;

import java.util.List;

/**
 * 任务详情
 */
public class TaskDetailBean {


    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

  /**
   * Every field is a String, so a missing value is null rather than 0, and times and money need
   * parsing before comparison or arithmetic.
   */
  public static class DataDetailRespons {
        /**
         * Set separately from pay_sta, and nothing here keeps the two consistent.
         */
        private String dic_pay_sta;
        /**
         * start_time and end_time are compared nowhere here, so an end before its start is stored
         * as given.
         */
        private String end_time;
        private String pay_money;
        private String pay_sta;
        private String start_time;
        private String task_description;
        private String task_id;
        private String task_name;
        private String user_name;

        public String getDic_pay_sta() {
            return dic_pay_sta;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getPay_money() {
            return pay_money;
        }

        public String getPay_sta() {
            return pay_sta;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getTask_description() {
            return task_description;
        }

        public String getTask_id() {
            return task_id;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setDic_pay_sta(String dic_pay_sta) {
            this.dic_pay_sta = dic_pay_sta;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setPay_money(String pay_money) {
            this.pay_money = pay_money;
        }

        public void setPay_sta(String pay_sta) {
            this.pay_sta = pay_sta;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setTask_description(String task_description) {
            this.task_description = task_description;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public void setTask_name(String task_name) {
            this.task_name = task_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }
    }
}
