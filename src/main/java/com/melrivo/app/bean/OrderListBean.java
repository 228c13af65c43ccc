/*
 * Holds a list of orders as plain data, three levels deep: the outer bean wraps one list, and each
 * OrderListDetailRespons carries an order's summary values plus its own list of product rows.
 * Values are stored and returned as given, with no checks or conversion. Unlike OrderDetailBean,
 * order_state here is an Integer, and the product rows use their own nested ProListDetailRespons
 * type.
 */
package com.melrivo.app.bean;

import java.util.List;

public class OrderListBean {
    /**
     * Null until setData is called; getData returns this same list reference.
     */
    private List<OrderListDetailRespons> data;

    public List<OrderListDetailRespons> getData() {
        return data;
    }

    public void setData(List<OrderListDetailRespons> data) {
        this.data = data;
    }

    /**
     * Static nested class. Each entry's proList is independent of the others and may be null.
     */
    public static class OrderListDetailRespons {
        private String dic_order_state;
        private String fact_money;
        private String order_id;
        private String order_money;
        private String order_number;
        /**
         * Boxed Integer, so it may be null, and unboxing it into an int when unset throws
         * NullPointerException.
         */
        private Integer order_state;
        private List<ProListDetailRespons> proList;
        private String use_jf;
        private String yun_fee;

        public String getDic_order_state() {
            return dic_order_state;
        }

        public String getFact_money() {
            return fact_money;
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

        /**
         * Returns the Integer as stored. Compare with equals, or unbox only after a null check,
         * because == on Integer objects outside the cached range of -128 to 127 compares
         * references: two Integers holding 128 can be unequal under ==.
         */
        public Integer getOrder_state() {
            return order_state;
        }

        public List<ProListDetailRespons> getProList() {
            return proList;
        }

        public String getUse_jf() {
            return use_jf;
        }

        public String getYun_fee() {
            return yun_fee;
        }

        public void setDic_order_state(String dic_order_state) {
            this.dic_order_state = dic_order_state;
        }

        public void setFact_money(String fact_money) {
            this.fact_money = fact_money;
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

        public void setOrder_state(Integer order_state) {
            this.order_state = order_state;
        }

        public void setProList(List<ProListDetailRespons> proList) {
            this.proList = proList;
        }

        public void setUse_jf(String use_jf) {
            this.use_jf = use_jf;
        }

        public void setYun_fee(String yun_fee) {
            this.yun_fee = yun_fee;
        }
        /**
         * Nested inside OrderListDetailRespons, so outside code names it
         * OrderListBean.OrderListDetailRespons.ProListDetailRespons. Its price field is
         * current_selling_price, not product_price.
         */
        public static class ProListDetailRespons {
            private String current_selling_price;
            private String pk_pa;
            private String pk_ps;
            private String product_id;
            private String product_img;
            private String product_name;
            private String product_num;
            /**
             * total_price is a stored String, not derived in this class from current_selling_price
             * and product_num.
             */
            private String total_price;
            private String wl_number;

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

            public String getTotal_price() {
                return total_price;
            }

            public String getWl_number() {
                return wl_number;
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

            public void setTotal_price(String total_price) {
                this.total_price = total_price;
            }

            public void setWl_number(String wl_number) {
                this.wl_number = wl_number;
            }
        }
    }
}
