/*
 * Wraps a list of job postings, each with position text, highlights, requirements, salary strings,
 * a recruit count and an int dataId. The fields are declared in scattered places among the
 * accessors, which changes nothing about how they are read or written.
 */
package com.melrivo.app.bean;

import java.util.List;

public class JoinCompanyBean {
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    public static class  DataDetailRespons {

        private String dic_salary;
        private String number_of_recruits;
        private String position;
        private String position_highlights;

        /**
         * Builds a debug string from six fields. dic_salary is left out, so two items that differ
         * only there print the same, and null strings print as the word null.
         */
        @Override
        public String toString() {
            return "DataDetailRespons{" +
                    "position_requirements='" + position_requirements + '\'' +
                    ", position_highlights='" + position_highlights + '\'' +
                    ", position='" + position + '\'' +
                    ", dataId=" + dataId +
                    ", salary=" + salary +
                    ", number_of_recruits=" + number_of_recruits +
                    '}';
        }

        public String getPosition_highlights() {
            return position_highlights;
        }

        public void setPosition_highlights(String position_highlights) {
            this.position_highlights = position_highlights;
        }

        private String position_requirements;

        /**
         * Returns 0 when no id was ever set, because an int field defaults to zero, so that case
         * reads the same as a real id of 0.
         */
        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }

        private int dataId;

        /**
         * salary and dic_salary are separate strings, and setting one never updates the other.
         */
        private String salary;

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
    }
}
