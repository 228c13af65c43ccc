/*
 * Holds a list of saved address entries, each a Serializable record of strings for receiver name
 * and phone, province, city and area names, address text, an id and two default flags. The fields
 * are only set and read through plain accessors. No parsing, validation or defaulting happens
 * here.
 */
package com.melrivo.app.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean {

    /**
     * Null until setData is called; getData returns the stored list itself, so changes made
     * through it show up here.
     */
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    /**
     * Implementing Serializable lets a single entry be written with Java serialization, for
     * example as a Bundle or Intent extra.
     */
    public static class DataDetailRespons implements Serializable {

        private String address_content;
        private String area_name;
        private String city_name;
        /**
         * dic_if_default and if_default are separate strings, and nothing in this class keeps them
         * consistent with each other.
         */
        private String dic_if_default;
        /**
         * The id is a String, so callers compare it with equals, not ==.
         */
        private String id;
        private String if_default;
        private String province_name;
        private String receive_name;
        private String receive_phone;

        public String getAddress_content() {
            return address_content;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public String getDic_if_default() {
            return dic_if_default;
        }

        public String getId() {
            return id;
        }

        public String getIf_default() {
            return if_default;
        }

        public String getProvince_name() {
            return province_name;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public void setAddress_content(String address_content) {
            this.address_content = address_content;
        }

        public void setArea_name(String area_name) {
            this.area_name = area_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public void setDic_if_default(String dic_if_default) {
            this.dic_if_default = dic_if_default;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIf_default(String if_default) {
            this.if_default = if_default;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }
    }
}
