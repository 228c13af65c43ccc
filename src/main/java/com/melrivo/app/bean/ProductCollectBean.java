/*
 * Holds the list of collected products; each DataBean carries one product's id, name, description,
 * image and current price, all as strings, with a getter and setter per field.
 */
package com.melrivo.app.bean;

import java.util.List;

/**
 * Collected products (appuser/myCollect, action_type "3"). Field types match
 * ShopCarProductBean's; product_id is a String because ShopDetailsActivity reads it with
 * getStringExtra.
 */
public class ProductCollectBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given list itself, not a copy, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * A String, so any sum, comparison or formatting of prices needs the caller to parse it
         * first, and a non-numeric value would fail there.
         */
        private String current_selling_price;
        private String product_description;
        private String product_id;
        private String product_img;
        private String product_name;

        public String getCurrent_selling_price() {
            return current_selling_price;
        }

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
        }

        public String getProduct_description() {
            return product_description;
        }

        public void setProduct_description(String product_description) {
            this.product_description = product_description;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        /**
         * Image reference as received; nothing here checks whether it is a full address or a
         * relative path.
         */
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
    }
}
