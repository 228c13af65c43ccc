/*
 * Holds one order's detail as plain data: an OrderInfoDetailRespons with the order-level values
 * and a list of ProListDetailRespons product rows. The outer bean only links the two parts.
 * Nothing here computes, checks or converts. Every value, money amounts and counts included, is
 * held as a String, so any arithmetic or parsing happens in the code that reads these beans. A new
 * instance has both parts null until the setters are called.
 */
package com.melrivo.app.bean;

import java.util.List;

public class OrderDetailBean {
    /**
     * Null until setOrderInfo is called, so readers of a freshly built bean must handle that case.
     */
    private OrderInfoDetailRespons orderInfo;
    /**
     * The list reference is stored as given and handed back as is. Changes made to it, through the
     * setter's argument or the getter's result, are seen by every holder of this bean.
     */
    private List<ProListDetailRespons> proList;

    /**
     * Returns the stored object itself, so edits made through the result show in this bean.
     */
    public OrderInfoDetailRespons getOrderInfo() {
        return orderInfo;
    }

    /**
     * Returns the stored list itself, not a copy, and null when none was set. For callers, an
     * empty list and null are different cases.
     */
    public List<ProListDetailRespons> getProList() {
        return proList;
    }

    public void setOrderInfo(OrderInfoDetailRespons orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setProList(List<ProListDetailRespons> proList) {
        this.proList = proList;
    }

    /**
     * Static nested, so it can be built without an OrderDetailBean. All 24 fields are Strings,
     * order_state included, whereas OrderListBean keeps order_state as an Integer, so code moving
     * values between the two must convert.
     */
    public static class OrderInfoDetailRespons {
        private String addr_content;
        private String addr_id;
        private String bank_account;
        private String bank_name;
        private String company_addr;
        private String company_tel;
        private String create_date;
        private String dic_order_state;
        /**
         * fact_money, order_money, use_jf and yun_fee are kept as Strings. This class never
         * relates them, so any total derived from them is left to the reader.
         */
        private String fact_money;
        private String fp_type;
        private String invoice_code;
        private String invoice_id;
        private String invoice_remark;
        private String invoice_title;
        private String invoice_type;
        private String leave_word;
        private String order_id;
        private String order_money;
        private String order_number;
        /**
         * order_state and dic_order_state are set separately, and nothing keeps them consistent.
         */
        private String order_state;
        private String receive_name;
        private String receive_phone;
        private String use_jf;
        private String yun_fee;

        /**
         * Getters return the field unchanged, or null when unset; no trimming or default is
         * applied.
         */
        public String getAddr_content() {
            return addr_content;
        }

        public String getAddr_id() {
            return addr_id;
        }

        public String getBank_account() {
            return bank_account;
        }

        public String getBank_name() {
            return bank_name;
        }

        public String getCompany_addr() {
            return company_addr;
        }

        public String getCompany_tel() {
            return company_tel;
        }

        public String getCreate_date() {
            return create_date;
        }

        public String getDic_order_state() {
            return dic_order_state;
        }

        public String getFact_money() {
            return fact_money;
        }

        public String getFp_type() {
            return fp_type;
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        public String getInvoice_id() {
            return invoice_id;
        }

        public String getInvoice_remark() {
            return invoice_remark;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public String getLeave_word() {
            return leave_word;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_state() {
            return order_state;
        }

        public String getReceive_name() {
            return receive_name;
        }

        public String getReceive_phone() {
            return receive_phone;
        }

        public String getUse_jf() {
            return use_jf;
        }

        public String getYun_fee() {
            return yun_fee;
        }

        /**
         * Setters store the argument without validation; null is kept as given, like any other
         * value.
         */
        public void setAddr_content(String addr_content) {
            this.addr_content = addr_content;
        }

        public void setAddr_id(String addr_id) {
            this.addr_id = addr_id;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public void setCompany_addr(String company_addr) {
            this.company_addr = company_addr;
        }

        public void setCompany_tel(String company_tel) {
            this.company_tel = company_tel;
        }

        public void setCreate_date(String create_date) {
            this.create_date = create_date;
        }

        public void setDic_order_state(String dic_order_state) {
            this.dic_order_state = dic_order_state;
        }

        /**
         * The text is not checked against any number format, so a value like 12.50 and a value
         * like abc are stored alike.
         */
        public void setFact_money(String fact_money) {
            this.fact_money = fact_money;
        }

        public void setFp_type(String fp_type) {
            this.fp_type = fp_type;
        }

        public void setInvoice_code(String invoice_code) {
            this.invoice_code = invoice_code;
        }

        public void setInvoice_id(String invoice_id) {
            this.invoice_id = invoice_id;
        }

        public void setInvoice_remark(String invoice_remark) {
            this.invoice_remark = invoice_remark;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public void setLeave_word(String leave_word) {
            this.leave_word = leave_word;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setOrder_state(String order_state) {
            this.order_state = order_state;
        }

        public void setReceive_name(String receive_name) {
            this.receive_name = receive_name;
        }

        public void setReceive_phone(String receive_phone) {
            this.receive_phone = receive_phone;
        }

        public void setUse_jf(String use_jf) {
            this.use_jf = use_jf;
        }

        public void setYun_fee(String yun_fee) {
            this.yun_fee = yun_fee;
        }
    }

    /**
     * A distinct type from OrderListBean.OrderListDetailRespons.ProListDetailRespons even though
     * the simple names match. This one has product_price where that one has current_selling_price;
     * the other eight field names are shared.
     */
    public static class ProListDetailRespons {
        private String pk_pa;
        private String pk_ps;
        private String product_id;
        private String product_img;
        private String product_name;
        /**
         * product_num, product_price and total_price are Strings. total_price is stored, not
         * computed here from the other two.
         */
        private String product_num;
        private String product_price;
        private String total_price;
        private String wl_number;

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

        public String getProduct_price() {
            return product_price;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getWl_number() {
            return wl_number;
        }

        public void setPk_pa(String pk_pa) {
            this.pk_pa = pk_pa;
        }

        public void setPk_ps(String pk_ps) {
            this.pk_ps = pk_ps;
        }

        /**
         * product_id is a String in these rows, while ProductListBean keeps product_id as an int.
         * Moving ids between them needs a conversion such as Integer.parseInt, which throws
         * NumberFormatException on non-numeric text.
         */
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

        public void setProduct_price(String product_price) {
            this.product_price = product_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public void setWl_number(String wl_number) {
            this.wl_number = wl_number;
        }
    }
}
