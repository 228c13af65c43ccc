/*
 * Holds one requirement-detail result as two lists: demandInfo rows and iteamList rows, each a
 * small nested holder with getters and setters. Nothing here computes or checks values. Every
 * getter hands back the stored reference and every setter replaces it, so a list is null until
 * set, and edits made through a returned list change the bean's own list.
 */
package com.melrivo.app.bean;

import java.util.List;

public class RequirementDetailBean {

    /**
     * Null until setDemandInfo runs, so callers that read it before then must check for null; an
     * empty list is kept as given.
     */
    private List<DemandInfoDetailRespons> demandInfo;
    private List<IteamListDetailRespons> iteamList;

    public List<DemandInfoDetailRespons> getDemandInfo() {
        return demandInfo;
    }

    public List<IteamListDetailRespons> getIteamList() {
        return iteamList;
    }

    public void setDemandInfo(List<DemandInfoDetailRespons> demandInfo) {
        this.demandInfo = demandInfo;
    }

    public void setIteamList(List<IteamListDetailRespons> iteamList) {
        this.iteamList = iteamList;
    }

    /**
     * Carries a single text field; content stays null unless set.
     */
    public static class IteamListDetailRespons {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * All fields except demand_sta are strings passed through unchanged, so any number or date
     * parsing happens in the caller.
     */
    public static class DemandInfoDetailRespons {

        private String create_time;
        private String demand_money;
        private String demand_number;
        private String demand_remark;
        /**
         * Primitive int, so it reads 0 when never set and can't hold null, unlike the string
         * fields beside it.
         */
        private int demand_sta;
        private String demand_tickling_number;
        private String demand_title;
        private String dic_demand_sta;
        private String pay_sta;

        public String getCreate_time() {
            return create_time;
        }

        public String getDemand_money() {
            return demand_money;
        }

        public String getDemand_number() {
            return demand_number;
        }

        public String getDemand_remark() {
            return demand_remark;
        }

        public int getDemand_sta() {
            return demand_sta;
        }

        public String getDemand_tickling_number() {
            return demand_tickling_number;
        }

        public String getDemand_title() {
            return demand_title;
        }

        public String getDic_demand_sta() {
            return dic_demand_sta;
        }

        public String getPay_sta() {
            return pay_sta;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setDemand_money(String demand_money) {
            this.demand_money = demand_money;
        }

        public void setDemand_number(String demand_number) {
            this.demand_number = demand_number;
        }

        public void setDemand_remark(String demand_remark) {
            this.demand_remark = demand_remark;
        }

        public void setDemand_sta(int demand_sta) {
            this.demand_sta = demand_sta;
        }

        public void setDemand_tickling_number(String demand_tickling_number) {
            this.demand_tickling_number = demand_tickling_number;
        }

        public void setDemand_title(String demand_title) {
            this.demand_title = demand_title;
        }

        public void setDic_demand_sta(String dic_demand_sta) {
            this.dic_demand_sta = dic_demand_sta;
        }

        public void setPay_sta(String pay_sta) {
            this.pay_sta = pay_sta;
        }
    }
}
