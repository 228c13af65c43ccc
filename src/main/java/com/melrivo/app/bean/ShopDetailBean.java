/*
 * Gathers the parts of one product-detail result into five lists: attribute options, image rows,
 * info rows, intro rows and spec options. The image and intro lists share the
 * ProductImgsDetailRespons row type, which holds only a file_path. Spec and attribute rows each
 * carry a checked flag alongside their pk_ps or pk_pa values. Getters hand back the stored list
 * and setters replace it, with no copying or checks, so each list is null until set.
 */
package com.melrivo.app.bean;

import java.util.List;

/**
 * 商品详情
 */
public class ShopDetailBean  {


    /**
     * Null until setProductAttr is called, like the other four lists.
     */
    private List<ProductAttrDetailRespons> productAttr;
    private List<ProductImgsDetailRespons> productImgs;
    private List<ProductInfoDetailRespons> productInfo;
    /**
     * Same row type as productImgs, so code that reads file_path works for either list; the two
     * are told apart only by which field holds them.
     */
    private List<ProductImgsDetailRespons> productIntro;
    private List<ProductSpecDetailRespons> productSpec;


    public List<ProductAttrDetailRespons> getProductAttr() {
        return productAttr;
    }

    public List<ProductImgsDetailRespons> getProductImgs() {
        return productImgs;
    }

    public List<ProductInfoDetailRespons> getProductInfo() {
        return productInfo;
    }

    public List<ProductImgsDetailRespons> getProductIntro() {
        return productIntro;
    }

    public List<ProductSpecDetailRespons> getProductSpec() {
        return productSpec;
    }

    public void setProductAttr(List<ProductAttrDetailRespons> productAttr) {
        this.productAttr = productAttr;
    }

    public void setProductImgs(List<ProductImgsDetailRespons> productImgs) {
        this.productImgs = productImgs;
    }

    public void setProductInfo(List<ProductInfoDetailRespons> productInfo) {
        this.productInfo = productInfo;
    }

    public void setProductIntro(List<ProductImgsDetailRespons> productIntro) {
        this.productIntro = productIntro;
    }

    public void setProductSpec(List<ProductSpecDetailRespons> productSpec) {
        this.productSpec = productSpec;
    }

    /**
     * One spec choice: its selling and original price strings, with pk_ps and pk_ps_id.
     */
    public static class ProductSpecDetailRespons {
        /**
         * Starts false. Nothing here clears other rows when one is set, so keeping a single
         * checked spec in a list is up to the caller.
         */
        private boolean checked;
        private String current_selling_price;
        private String pk_ps;
        private String pk_ps_id;
        /**
         * Both prices are strings, so comparing or adding them means parsing first; a null here
         * only means it was never set.
         */
        private String product_original_price;

        public String getCurrent_selling_price() {
            return current_selling_price;
        }

        public String getPk_ps() {
            return pk_ps;
        }

        public String getPk_ps_id() {
            return pk_ps_id;
        }

        public String getProduct_original_price() {
            return product_original_price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
        }

        public void setPk_ps(String pk_ps) {
            this.pk_ps = pk_ps;
        }

        public void setPk_ps_id(String pk_ps_id) {
            this.pk_ps_id = pk_ps_id;
        }

        public void setProduct_original_price(String product_original_price) {
            this.product_original_price = product_original_price;
        }
    }

    /**
     * One attribute choice with pk_pa and pk_pa_id and its own checked flag.
     */
    public static class ProductAttrDetailRespons {
        /**
         * Like the spec flag, false for each new instance and changed only through setChecked.
         */
        private boolean checked;
        private String pk_pa;
        private String pk_pa_id;

        public String getPk_pa() {
            return pk_pa;
        }

        public String getPk_pa_id() {
            return pk_pa_id;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setPk_pa(String pk_pa) {
            this.pk_pa = pk_pa;
        }

        public void setPk_pa_id(String pk_pa_id) {
            this.pk_pa_id = pk_pa_id;
        }
    }

    /**
     * Holds a product's info as ten strings, including the counts add_num, quantity_purchased and
     * real_sale_num and both prices, so callers convert them before any arithmetic.
     */
    public static class ProductInfoDetailRespons {

        private String add_num;
        private String current_selling_price;
        private String free_str;
        private String lable_name;
        /**
         * Passed through as stored; no formatting or trimming happens here.
         */
        private String product_description;
        private String product_img;
        private String product_name;
        private String product_original_price;
        private String quantity_purchased;
        private String real_sale_num;

        public String getAdd_num() {
            return add_num;
        }

        public String getCurrent_selling_price() {
            return current_selling_price;
        }

        public String getFree_str() {
            return free_str;
        }

        public String getLable_name() {
            return lable_name;
        }

        public String getProduct_description() {
            return product_description;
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

        public String getQuantity_purchased() {
            return quantity_purchased;
        }

        public String getReal_sale_num() {
            return real_sale_num;
        }

        public void setAdd_num(String add_num) {
            this.add_num = add_num;
        }

        public void setCurrent_selling_price(String current_selling_price) {
            this.current_selling_price = current_selling_price;
        }

        public void setFree_str(String free_str) {
            this.free_str = free_str;
        }

        public void setLable_name(String lable_name) {
            this.lable_name = lable_name;
        }

        public void setProduct_description(String product_description) {
            this.product_description = product_description;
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

        public void setQuantity_purchased(String quantity_purchased) {
            this.quantity_purchased = quantity_purchased;
        }

        public void setReal_sale_num(String real_sale_num) {
            this.real_sale_num = real_sale_num;
        }
    }

    /**
     * Single-field row used by both productImgs and productIntro; file_path stays null unless set.
     */
    public static class ProductImgsDetailRespons  {


        private String file_path;

        public String getFile_path() {
            return file_path;
        }

        public void setFile_path(String file_path) {
            this.file_path = file_path;
        }
    }
}
