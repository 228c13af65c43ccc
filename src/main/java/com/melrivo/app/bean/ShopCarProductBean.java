/*
 * Models a cart as a list of CartListDetailRespons rows, each carrying ids, price, totals and
 * quantities as strings, plus a selection flag. The getters return stored references and the
 * setters replace them, so a caller that edits the returned list edits the cart held here.
 */
package com.melrivo.app.bean;

import java.util.List;

/**
 * 购物车
 */
public class ShopCarProductBean  {

    /**
     * Null until setCartList runs.
     */
    private List<CartListDetailRespons> cartList;

    public List<CartListDetailRespons> getCartList() {
        return cartList;
    }

    public void setCartList(List<CartListDetailRespons> cartList) {
        this.cartList = cartList;
    }

    public static class CartListDetailRespons {

        private String cart_id;
        /**
         * Boxed Integer, so it stays null when never set. Unboxing a null into an int throws
         * NullPointerException, so check it first.
         */
        private Integer cart_product_state;//购物车商品上架状态
        /**
         * The price, itemTotalMoney and quantity fields are strings, so any arithmetic on them
         * needs parsing by the caller.
         */
        private String current_selling_price;
        private String itemTotalMoney;
        private String pk_pa;
        private String pk_ps;
        private String product_id;//商品ID
        private String product_img;//商品图片
        private String product_name;//商品名字
        private String product_num;
        private String quantity_purchased;//已有数量
        /**
         * Starts false for each new row. The accessors are isSelected() and setSelected(), so the
         * property name seen through them is selected, while the field itself is named isSelected.
         */
        private boolean isSelected;  //修饰选中

        public String getCart_id() {
            return cart_id;
        }

        public Integer getCart_product_state() {
            return cart_product_state;
        }

        public String getCurrent_selling_price() {
            return current_selling_price;
        }

        public String getItemTotalMoney() {
            return itemTotalMoney;
        }

        public String getPk_pa() {
            return pk_pa;
        }

        public String getPk_ps() {
            return pk_ps;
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

        public String getProduct_num() {
            return product_num;
        }

        public String getQuantity_purchased() {
            return quantity_purchased;
        }

        /**
         * Returns the flag as last stored by setSelected; no other method here changes it.
         */
        public boolean isSelected() {
            return isSelected;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public void setCart_product_state(Integer cart_product_state) {
            this.cart_product_state = cart_product_state;
        }

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
        }

        public void setItemTotalMoney(String itemTotalMoney) {
            this.itemTotalMoney = itemTotalMoney;
        }

        public void setPk_pa(String pk_pa) {
            this.pk_pa = pk_pa;
        }

        public void setPk_ps(String pk_ps) {
            this.pk_ps = pk_ps;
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

        public void setProduct_num(String product_num) {
            this.product_num = product_num;
        }

        public void setQuantity_purchased(String quantity_purchased) {
            this.quantity_purchased = quantity_purchased;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

}
