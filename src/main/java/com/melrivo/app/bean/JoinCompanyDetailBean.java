/*
 * Holds the detail view for a posting as three lists: data with position records, and jrList and
 * zwList, which share the one-field JrListDetailRespons element type. Each list is null until its
 * setter runs and is handed back by reference, so callers must check for null, and edits through a
 * returned list change the bean's own list.
 */
package com.melrivo.app.bean;

import java.util.List;

public class JoinCompanyDetailBean {

    private List<DataDetailRespons> data;
    /**
     * jrList and zwList have the same element type, so the compiler cannot catch passing one in
     * place of the other; only the setter chosen decides where a list lands.
     */
    private List<JrListDetailRespons> jrList;
    private List<JrListDetailRespons> zwList;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public List<JrListDetailRespons> getJrList() {
        return jrList;
    }

    public void setJrList(List<JrListDetailRespons> jrList) {
        this.jrList = jrList;
    }

    public List<JrListDetailRespons> getZwList() {
        return zwList;
    }

    public void setZwList(List<JrListDetailRespons> zwList) {
        this.zwList = zwList;
    }

    /**
     * Differs from JoinCompanyBean.DataDetailRespons: it has create_time, work_metro and
     * work_transit but no dataId and no toString override, so printing it shows only the default
     * class name and hash.
     */
    public static class DataDetailRespons {
        private String create_time;
        private String dic_salary;
        private String number_of_recruits;
        private String position;
        private String position_highlights;
        private String position_requirements;
        private String salary;
        private String work_metro;
        private String work_transit;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDic_salary() {
            return dic_salary;
        }

        public void setDic_salary(String dic_salary) {
            this.dic_salary = dic_salary;
        }

        public String getNumber_of_recruits() {
            return number_of_recruits;
        }

        public void setNumber_of_recruits(String number_of_recruits) {
            this.number_of_recruits = number_of_recruits;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getPosition_highlights() {
            return position_highlights;
        }

        public void setPosition_highlights(String position_highlights) {
            this.position_highlights = position_highlights;
        }

        public String getPosition_requirements() {
            return position_requirements;
        }

        public void setPosition_requirements(String position_requirements) {
            this.position_requirements = position_requirements;
        }

        public String getSalary() {
            return salary;
        }

        public void setSalary(String salary) {
            this.salary = salary;
        }

        public String getWork_metro() {
            return work_metro;
        }

        public void setWork_metro(String work_metro) {
            this.work_metro = work_metro;
        }

        public String getWork_transit() {
            return work_transit;
        }

        public void setWork_transit(String work_transit) {
            this.work_transit = work_transit;
        }
    }

    /**
     * Holds a single content string and nothing else, so any ordering or grouping comes only from
     * which list an item is in and its position there.
     */
    public static class JrListDetailRespons {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
