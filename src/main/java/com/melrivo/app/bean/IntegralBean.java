/*
 * Holds a points summary plus a list of point records: integralInfo carries the totals, and data
 * carries one DataDetailRespons per entry. Every value, counts and dates included, is a String, so
 * any arithmetic or sorting needs parsing first.
 */
package com.melrivo.app.bean;

import java.util.List;

public class IntegralBean {

    /**
     * Null until setIntegralInfo runs, and nothing here builds a default, so readers must check
     * it.
     */
    private IntegralInfoDetailRespons integralInfo;
    /**
     * The list is stored and returned as the same reference, not copied, so changes made through
     * the returned list show in this bean.
     */
    private List<DataDetailRespons> data;

    public IntegralInfoDetailRespons getIntegralInfo() {
        return integralInfo;
    }

    public void setIntegralInfo(IntegralInfoDetailRespons integralInfo) {
        this.integralInfo = integralInfo;
    }

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    /**
     * The three totals are separate strings. Nothing checks that they agree with one another or
     * with the sum of the records in data.
     */
    public static class IntegralInfoDetailRespons {
        private String get_total_integral;
        private String total_integral;
        private String use_total_integral;

        public String getGet_total_integral() {
            return get_total_integral;
        }

        public void setGet_total_integral(String get_total_integral) {
            this.get_total_integral = get_total_integral;
        }

        public String getTotal_integral() {
            return total_integral;
        }

        public void setTotal_integral(String total_integral) {
            this.total_integral = total_integral;
        }

        public String getUse_total_integral() {
            return use_total_integral;
        }

        public void setUse_total_integral(String use_total_integral) {
            this.use_total_integral = use_total_integral;
        }
    }
    /**
     * A nested type distinct from the classes with the same simple name in the other beans of this
     * package, so code using several of them must qualify it as IntegralBean.DataDetailRespons.
     */
    public static class DataDetailRespons {
        private String create_date;
        private String dic_integral_type;
        private String integral_remark;
        /**
         * integral_type and dic_integral_type are independent strings, and nothing here keeps them
         * in step.
         */
        private String integral_type;
        private String integral_value;
        private String user_nick_name;

        public String getCreate_date() {
            return create_date;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public String getDic_integral_type() {
            return dic_integral_type;
        }

        public void setDic_integral_type(String dic_integral_type) {
            this.dic_integral_type = dic_integral_type;
        }

        public String getIntegral_remark() {
            return integral_remark;
        }

        public void setIntegral_remark(String integral_remark) {
            this.integral_remark = integral_remark;
        }

        public String getIntegral_type() {
            return integral_type;
        }

        public void setIntegral_type(String integral_type) {
            this.integral_type = integral_type;
        }

        public String getIntegral_value() {
            return integral_value;
        }

        public void setIntegral_value(String integral_value) {
            this.integral_value = integral_value;
        }

        public String getUser_nick_name() {
            return user_nick_name;
        }

        public void setUser_nick_name(String user_nick_name) {
            this.user_nick_name = user_nick_name;
        }
    }
}
