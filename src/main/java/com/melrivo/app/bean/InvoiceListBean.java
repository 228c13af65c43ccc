/*
 * Wraps a list of invoice records, each holding bank details, company contact fields, title, type,
 * code, remark and pk_user as Strings. Only the nested item type implements Serializable, so a
 * single item can go through Java serialization while the outer list holder cannot.
 */
package com.melrivo.app.bean;

import java.io.Serializable;
import java.util.List;

public class InvoiceListBean {
    /**
     * Stored and returned by reference, with no copy and no empty default.
     */
    private List<DataDetailRespons> data;

    public List<DataDetailRespons> getData() {
        return data;
    }

    public void setData(List<DataDetailRespons> data) {
        this.data = data;
    }

    /**
     * With no declared serialVersionUID, the JVM derives one from the class shape, so adding,
     * removing or retyping a field makes earlier serialized forms fail to read back.
     */
    public static class DataDetailRespons  implements Serializable {
        private String bank_account;

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

        public String getBank_name() {
            return bank_name;
        }

        public void setBank_name(String bank_name) {
            this.bank_name = bank_name;
        }

        public String getCompany_addr() {
            return company_addr;
        }

        public void setCompany_addr(String company_addr) {
            this.company_addr = company_addr;
        }

        public String getCompany_tel() {
            return company_tel;
        }

        public void setCompany_tel(String company_tel) {
            this.company_tel = company_tel;
        }

        /**
         * dataId is a String here, unlike the int dataId in JoinCompanyBean, so the two cannot be
         * compared without conversion.
         */
        public String getDataId() {
            return dataId;
        }

        public void setDataId(String dataId) {
            this.dataId = dataId;
        }

        public String getFp_type() {
            return fp_type;
        }

        public void setFp_type(String fp_type) {
            this.fp_type = fp_type;
        }

        public String getInvoice_code() {
            return invoice_code;
        }

        public void setInvoice_code(String invoice_code) {
            this.invoice_code = invoice_code;
        }

        public String getInvoice_remark() {
            return invoice_remark;
        }

        public void setInvoice_remark(String invoice_remark) {
            this.invoice_remark = invoice_remark;
        }

        public String getInvoice_title() {
            return invoice_title;
        }

        public void setInvoice_title(String invoice_title) {
            this.invoice_title = invoice_title;
        }

        public String getInvoice_type() {
            return invoice_type;
        }

        public void setInvoice_type(String invoice_type) {
            this.invoice_type = invoice_type;
        }

        public String getPk_user() {
            return pk_user;
        }

        public void setPk_user(String pk_user) {
            this.pk_user = pk_user;
        }

        /**
         * These fields sit below their accessors, which has no effect on access. Each of them is a
         * non-transient field, so each is part of the serialized form.
         */
        private String bank_name;
        private String company_addr;
        private String company_tel;
        private String dataId;
        private String fp_type;
        private String invoice_code;
        private String invoice_remark;
        private String invoice_title;
        private String invoice_type;
        private String pk_user;
    }
}
