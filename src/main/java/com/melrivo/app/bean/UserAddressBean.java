/*
 * Pairs one address record in data with an areaList of rows typed
 * CountryProviceCityBean.DataDetailRespons. The address holds receiver name and phone, address
 * text, the pk_province, pk_city and pk_area strings, a user_id string, and the ints id and
 * if_default. Getters return stored references and setters replace them, so both fields are null
 * until set.
 */
package com.melrivo.app.bean;

import java.util.List;

public class UserAddressBean {


    /**
     * The row type comes from CountryProviceCityBean, not from this class. The two
     * DataDetailRespons types here are different classes despite their shared simple name.
     */
    private List<CountryProviceCityBean.DataDetailRespons> areaList;
    private DataDetailRespons data;


    public List<CountryProviceCityBean.DataDetailRespons> getAreaList() {
        return areaList;
    }

    public DataDetailRespons getData() {
        return data;
    }


    public void setAreaList(List<CountryProviceCityBean.DataDetailRespons> areaList) {
        this.areaList = areaList;
    }

    public void setData(DataDetailRespons data) {
        this.data = data;
    }

    //地址
    public static class DataDetailRespons {

        private String address_content;
        /**
         * id and if_default are ints, so a freshly built address reports id 0 and if_default 0
         * until the setters run.
         */
        private int id;
        private int if_default;
        /**
         * Three separate strings; nothing here checks that pk_area belongs to pk_city, or pk_city
         * to pk_province.
         */
        private String pk_area;
        private String pk_city;
        private String pk_province;
        private String receive_name;
        private String receive_phone;
        private String user_id;

        public String getAddress_content() {
            return address_content;
        }

        public int getId() {
            return id;
        }

        public int getIf_default() {
            return if_default;
        }

        public String getPk_area() {
            return pk_area;
        }

        public String getPk_city() {
            return pk_city;
        }

        public String getPk_province() {
            return pk_province;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setAddress_content(String address_content) {
            this.address_content = address_content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIf_default(int if_default) {
            this.if_default = if_default;
        }

        public void setPk_area(String pk_area) {
            this.pk_area = pk_area;
        }

        public void setPk_city(String pk_city) {
            this.pk_city = pk_city;
        }

        public void setPk_province(String pk_province) {
            this.pk_province = pk_province;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
