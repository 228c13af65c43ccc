/*
 * Models an order being confirmed in three parts: a delivery address (addrInfo), a price summary
 * (orderPd) and product lines (proList). Every amount, quantity and id is a String, so callers
 * must parse values before doing any arithmetic and must handle null or non-numeric text. The
 * class does no parsing, totalling or validation.
 */
package com.melrivo.app.bean;

import java.util.List;

public class ConfirmOrderBean {

    private AddrInfoDetailRespons addrInfo;
    /**
     * The summary strings are stored independently, and nothing here checks that they agree with
     * the product lines.
     */
    private OrderPdDetailRespons orderPd;
    /**
     * Null until set, and it may be empty.
     */
    private List<ProListDetailRespons> proList;

    public AddrInfoDetailRespons getAddrInfo() {
        return addrInfo;
    }

    public OrderPdDetailRespons getOrderPd() {
        return orderPd;
    }

    public List<ProListDetailRespons> getProList() {
        return proList;
    }

    public void setAddrInfo(AddrInfoDetailRespons addrInfo) {
        this.addrInfo = addrInfo;
    }

    public void setOrderPd(OrderPdDetailRespons orderPd) {
        this.orderPd = orderPd;
    }

    public void setProList(List<ProListDetailRespons> proList) {
        this.proList = proList;
    }

    public static class ProListDetailRespons {

        private String cart_id;
        /**
         * A caller computing a line total must parse this and product_num, for example new
         * BigDecimal("19.90") times 2 gives 39.80. A null or empty string makes that parse throw.
         */
        private String current_selling_price;
        private String pk_pa;
        /**
         * pk_pa and pk_ps are stored and returned unchanged as opaque strings.
         */
        private String pk_ps;
        private String product_id;
        private String product_img;
        private String product_name;
        /**
         * A String, not an int, so "2" needs Integer.parseInt before it is used as a count.
         */
        private String product_num;

        public String getCart_id() {
            return cart_id;
        }

        public String getCurrent_selling_price() {
            return current_selling_price;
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

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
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
    }

    /**
     * Every price field here is text, so formatting such as decimal places comes from the data
     * source, not from this class.
     */
    public static class OrderPdDetailRespons {

        private String heji_price;
        private String integral_value;
        private String total_price;
        private String yun_fee;

        public String getHeji_price() {
            return heji_price;
        }

        public String getIntegral_value() {
            return integral_value;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getYun_fee() {
            return yun_fee;
        }

        public void setHeji_price(String heji_price) {
            this.heji_price = heji_price;
        }

        public void setIntegral_value(String integral_value) {
            this.integral_value = integral_value;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setYun_fee(String yun_fee) {
            this.yun_fee = yun_fee;
        }
    }

    /**
     * Its field names differ from the AddressListBean entries (addr_content and addr_id versus
     * address_content and id), so one type cannot be used in place of the other.
     */
    public static class AddrInfoDetailRespons {

        private String addr_content;
        private String addr_id;
        private String receive_name;
        private String receive_phone;

        public String getAddr_content() {
            return addr_content;
        }

        public String getAddr_id() {
            return addr_id;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public void setAddr_content(String addr_content) {
            this.addr_content = addr_content;
        }

        public void setAddr_id(String addr_id) {
            this.addr_id = addr_id;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }
    }
}
