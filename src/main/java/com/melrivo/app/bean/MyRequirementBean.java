/*
 * Wraps a list of demand records, each with ids, title, remark, creation time and a status kept as
 * both demand_sta and dic_demand_sta. Every field is a String, including both ids, so ids compare
 * as text and need equals rather than ==.
 */
package com.melrivo.app.bean;

import java.util.List;

public class MyRequirementBean {
    /**
     * Null until setData runs, and the getter returns that same reference.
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
         * create_time is text, so sorting by it works only if its format sorts lexically.
         */
        private String create_time;
        private String demand_id;
        private String demand_remark;
        /**
         * demand_sta and dic_demand_sta are set separately, and nothing here keeps them
         * consistent.
         */
        private String demand_sta;
        /**
         * demand_tickling_id is a String like demand_id, and either can be null independently of
         * the other.
         */
        private String demand_tickling_id;
        private String demand_title;
        private String dic_demand_sta;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDemand_id() {
            return demand_id;
        }

        public void setDemand_id(String demand_id) {
            this.demand_id = demand_id;
        }

        public String getDemand_remark() {
            return demand_remark;
        }

        public void setDemand_remark(String demand_remark) {
            this.demand_remark = demand_remark;
        }

        public String getDemand_sta() {
            return demand_sta;
        }

        public void setDemand_sta(String demand_sta) {
            this.demand_sta = demand_sta;
        }

        public String getDemand_tickling_id() {
            return demand_tickling_id;
        }

        public void setDemand_tickling_id(String demand_tickling_id) {
            this.demand_tickling_id = demand_tickling_id;
        }

        public String getDemand_title() {
            return demand_title;
        }

        public void setDemand_title(String demand_title) {
            this.demand_title = demand_title;
        }

        public String getDic_demand_sta() {
            return dic_demand_sta;
        }

        public void setDic_demand_sta(String dic_demand_sta) {
            this.dic_demand_sta = dic_demand_sta;
        }
    }
}
