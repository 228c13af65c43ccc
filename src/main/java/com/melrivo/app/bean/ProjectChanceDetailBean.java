/*
 * Holds one detail record and a list of related IbListDetailRespons entries. Unlike
 * ProjectChanceBean, data here is a single object, not a list, and its DataDetailRespons is a
 * different type with an int id. The two parts are independent references set separately, and the
 * bean does not tie the list to the record.
 */
package com.melrivo.app.bean;

import java.util.List;

public class ProjectChanceDetailBean {
    /**
     * Null until setData is called; the getter returns it without a null check.
     */
    private DataDetailRespons data;
    /**
     * Stored and returned by reference, and null is a separate case from an empty list.
     */
    private List<IbListDetailRespons> ibList;

    public DataDetailRespons getData() {
        return data;
    }

    public List<IbListDetailRespons> getIbList() {
        return ibList;
    }

    public void setData(DataDetailRespons data) {
        this.data = data;
    }

    public void setIbList(List<IbListDetailRespons> ibList) {
        this.ibList = ibList;
    }

    /**
     * id is an int and defaults to 0 when never set, so 0 can mean either an absent id or a real
     * one. The other six fields are Strings and default to null.
     */
    public static class DataDetailRespons {
        private String acceptance_number;
        private String create_time;
        private String demand_number;
        private String demand_remark;
        private String demand_title;
        /**
         * dic_demand_state is a String with no paired numeric state here, unlike the project
         * manager beans.
         */
        private String dic_demand_state;
        private int id;

        public String getAcceptance_number() {
            return acceptance_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDemand_number() {
            return demand_number;
        }

        public String getDemand_remark() {
            return demand_remark;
        }

        public String getDemand_title() {
            return demand_title;
        }

        public String getDic_demand_state() {
            return dic_demand_state;
        }

        public int getId() {
            return id;
        }

        public void setAcceptance_number(String acceptance_number) {
            this.acceptance_number = acceptance_number;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDemand_number(String demand_number) {
            this.demand_number = demand_number;
        }

        public void setDemand_remark(String demand_remark) {
            this.demand_remark = demand_remark;
        }

        public void setDemand_title(String demand_title) {
            this.demand_title = demand_title;
        }

        public void setDic_demand_state(String dic_demand_state) {
            this.dic_demand_state = dic_demand_state;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * All four fields are Strings stored without checks. dic_ib_state is free text as far as this
     * class goes, and nothing validates it.
     */
    public static class IbListDetailRespons {
        private String aptitude_remark;
        private String dic_ib_state;
        private String invite_bids_remark;
        private String invite_bids_title;

        public String getAptitude_remark() {
            return aptitude_remark;
        }

        public String getDic_ib_state() {
            return dic_ib_state;
        }

        public String getInvite_bids_remark() {
            return invite_bids_remark;
        }

        public String getInvite_bids_title() {
            return invite_bids_title;
        }

        public void setAptitude_remark(String aptitude_remark) {
            this.aptitude_remark = aptitude_remark;
        }

        public void setDic_ib_state(String dic_ib_state) {
            this.dic_ib_state = dic_ib_state;
        }

        public void setInvite_bids_remark(String invite_bids_remark) {
            this.invite_bids_remark = invite_bids_remark;
        }

        public void setInvite_bids_title(String invite_bids_title) {
            this.invite_bids_title = invite_bids_title;
        }
    }
}
