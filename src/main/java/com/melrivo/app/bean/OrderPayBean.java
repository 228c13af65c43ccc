/*
 * Wraps a single OrderPdDetailRespons holding an order's amount, number and pay_state. The outer
 * bean only holds that reference, and values are stored as given.
 */
package com.melrivo.app.bean;

import java.io.Serializable;

public class OrderPayBean {
    private OrderPdDetailRespons orderPd;

    public OrderPdDetailRespons getOrderPd() {
        return orderPd;
    }

    public void setOrderPd(OrderPdDetailRespons orderPd) {
        this.orderPd = orderPd;
    }

    /**
     * Only this nested class implements Serializable, not OrderPayBean. Its fields are all String
     * or Integer, both of which are serializable. pay_state is boxed and may be null.
     */
    public static class OrderPdDetailRespons implements Serializable {
        private String order_money;
        private String order_number;
        private Integer pay_state;

        public String getOrder_money() {
            return order_money;
        }

        public String getOrder_number() {
            return order_number;
        }

        public Integer getPay_state() {
            return pay_state;
        }

        public void setOrder_money(String order_money) {
            this.order_money = order_money;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public void setPay_state(Integer pay_state) {
            this.pay_state = pay_state;
        }
    }
}
