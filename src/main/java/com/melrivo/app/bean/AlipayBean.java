/*
 * Wraps one payInfo object whose only field is the order_str string, read and written through
 * plain accessors with no checks.
 */
package com.melrivo.app.bean;

public class AlipayBean {

    private PayInfoDetailRespons payInfo;

    public PayInfoDetailRespons getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoDetailRespons payInfo) {
        this.payInfo = payInfo;
    }

    public static class PayInfoDetailRespons {

        /**
         * Null until set; the class neither builds nor checks this string.
         */
        private String order_str;

        public String getOrder_str() {
            return order_str;
        }

        public void setOrder_str(String order_str) {
            this.order_str = order_str;
        }
    }
}
