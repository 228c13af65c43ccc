/*
 * Carries one shipment view: headPd holds the product image and name plus the wl_ fields for name,
 * number, phone and state, and wlList holds the timed entries, each a wl_time and a wl_title. Both
 * are null until set, and the list keeps whatever order it was given, since nothing here sorts by
 * wl_time.
 */
package com.melrivo.app.bean;

import java.util.List;

public class LogisticsBean {

    private HeadPdDetailRespons headPd;
    private List<WlListDetailRespons> wlList;

    public HeadPdDetailRespons getHeadPd() {
        return headPd;
    }

    public void setHeadPd(HeadPdDetailRespons headPd) {
        this.headPd = headPd;
    }

    public List<WlListDetailRespons> getWlList() {
        return wlList;
    }

    public void setWlList(List<WlListDetailRespons> wlList) {
        this.wlList = wlList;
    }

    public static class HeadPdDetailRespons {
        /**
         * product_img is a plain string, and nothing here checks whether it is a path or a URL.
         */
        private String product_img;
        private String product_name;
        private String wl_name;
        private String wl_number;
        private String wl_phone;
        /**
         * wl_state is a free string, not an enum, so no set of allowed values is enforced.
         */
        private String wl_state;

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getWl_name() {
            return wl_name;
        }

        public void setWl_name(String wl_name) {
            this.wl_name = wl_name;
        }

        public String getWl_number() {
            return wl_number;
        }

        public void setWl_number(String wl_number) {
            this.wl_number = wl_number;
        }

        public String getWl_phone() {
            return wl_phone;
        }

        public void setWl_phone(String wl_phone) {
            this.wl_phone = wl_phone;
        }

        public String getWl_state() {
            return wl_state;
        }

        public void setWl_state(String wl_state) {
            this.wl_state = wl_state;
        }
    }

    /**
     * wl_time is stored as text, so comparing entries by time needs parsing, because string order
     * matches time order only for fixed-width formats.
     */
    public static class WlListDetailRespons {
        private String wl_time;
        private String wl_title;

        public String getWl_time() {
            return wl_time;
        }

        public void setWl_time(String wl_time) {
            this.wl_time = wl_time;
        }

        public String getWl_title() {
            return wl_title;
        }

        public void setWl_title(String wl_title) {
            this.wl_title = wl_title;
        }
    }
}
