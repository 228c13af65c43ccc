/*
 * Wraps a product list in which each DataDetailRespons row holds id, image, name, two prices and
 * sale_num, all as strings. Getters return the stored list and setters replace it, so the list is
 * null until set and is the same object as whatever list was passed in.
 */
package com.melrivo.app.bean;

import java.util.List;

/**
 * 商品列表
 */
public class ShopProductDetailBean {

    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    /**
     * Shares the simple name DataDetailRespons with nested classes in other beans here. As static
     * nested classes they are distinct types, so imports or qualified names must pick
     * ShopProductDetailBean.DataDetailRespons.
     */
    public static class DataDetailRespons {

        private String current_selling_price;
        private String product_id;
        private String product_img;
        private String product_name;
        private String product_original_price;
        /**
         * A string like the prices, so any numeric comparison needs parsing first.
         */
        private String sale_num;

        public String getCurrent_selling_price() {
            return current_selling_price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_img() {
            return product_img;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_original_price() {
            return product_original_price;
        }

        public String getSale_num() {
            return sale_num;
        }

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_original_price(String product_original_price) {
            this.product_original_price = product_original_price;
        }

        public void setSale_num(String sale_num) {
            this.sale_num = sale_num;
        }
    }
}
