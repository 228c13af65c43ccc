/*
 * Response holder for WeChat pay: payInfo carries the fields a PayReq needs, each returned
 * unchanged by its getter.
 */
package com.melrivo.app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat pay parameters returned by the order pay check; they fill the PayReq sent to WeChat.
 */
public class WeiXinPayBean {

    private PayInfoDetailRespons payInfo;

    /**
     * Gson leaves this null when the response has no payInfo key, so callers should check before
     * reading its fields.
     */
    public PayInfoDetailRespons getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(PayInfoDetailRespons payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Gson matches the other keys by field name, so the mixed casing here (appId, partnerid,
     * nonceStr) must stay exactly as it is; renaming a field needs a SerializedName like packageX
     * has.
     */
    public static class PayInfoDetailRespons {

        private String appId;
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        /**
         * A String rather than a number, so the value reaches the pay request with no conversion
         * or loss of digits.
         */
        private String timeStamp;
        /**
         * The server's key is "package", a Java keyword.
         */
        @SerializedName("package")
        private String packageX;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getSign() {
            return sign;
        }
    }
}
