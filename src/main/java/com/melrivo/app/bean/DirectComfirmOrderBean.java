/*
 * Holds the three parts of one order as plain mutable objects: an address record, an amount record
 * and a product record, each a static nested class with its own getters and setters. The outer
 * object only keeps references to them and creates none itself, so each getter returns null until
 * the matching setter has run. Every value inside the nested classes is a String, so amounts and
 * counts arrive as unparsed text. Any arithmetic on them needs the caller to convert the text and
 * to handle null or non-numeric values. Fields and accessors keep their underscored spelling,
 * which fixes the bean property names the accessors expose.
 */
package com.melrivo.app.bean;

public class DirectComfirmOrderBean {


    /**
     * Each of these three references is null until its setter is called; no default instance is
     * built and none is created on first access.
     */
    private AddrInfoDetailRespons addrInfo;
    private OrderPdDetailRespons orderPd;
    private ProInfoDetailRespons proInfo;

    public AddrInfoDetailRespons getAddrInfo() {
        return addrInfo;
    }

    public OrderPdDetailRespons getOrderPd() {
        return orderPd;
    }

    public ProInfoDetailRespons getProInfo() {
        return proInfo;
    }

    public void setAddrInfo(AddrInfoDetailRespons addrInfo) {
        this.addrInfo = addrInfo;
    }

    public void setOrderPd(OrderPdDetailRespons orderPd) {
        this.orderPd = orderPd;
    }

    public void setProInfo(ProInfoDetailRespons proInfo) {
        this.proInfo = proInfo;
    }

    /**
     * Receiver and address record; all four values, the id included, are Strings, and the setters
     * store them as given without checking or trimming.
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

    /**
     * Amount record for the order; every figure is held as text, so summing or comparing them
     * means parsing each one first. The class does not keep total_price consistent with
     * heji_price, yun_fee or integral_value.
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
     * Product record; pk_pa and pk_ps are each stored next to a separate id field, and nothing
     * links a value to its id, so callers must set each pair together.
     */
    public static class ProInfoDetailRespons {

        /**
         * The price is a String, so a value such as "12.50" reaches the caller as text and null
         * stays null.
         */
        private String current_selling_price;
        private String pk_pa;
        private String pk_pa_id;
        private String pk_ps;
        private String pk_ps_id;

        private String product_id;
        private String product_img;
        private String product_name;
        /**
         * Quantity as text; converting it to a number is left to the caller.
         */
        private String product_num;

        public String getCurrent_selling_price() {
            return current_selling_price;
        }

        public String getPk_pa() {
            return pk_pa;
        }

        public String getPk_pa_id() {
            return pk_pa_id;
        }

        public String getPk_ps() {
            return pk_ps;
        }

        public String getPk_ps_id() {
            return pk_ps_id;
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

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
        }

        public void setPk_pa(String pk_pa) {
            this.pk_pa = pk_pa;
        }

        public void setPk_pa_id(String pk_pa_id) {
            this.pk_pa_id = pk_pa_id;
        }

        public void setPk_ps(String pk_ps) {
            this.pk_ps = pk_ps;
        }

        public void setPk_ps_id(String pk_ps_id) {
            this.pk_ps_id = pk_ps_id;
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
}
