/*
 * Holds two lists for one result: banner rows with image path, title and link, and channel rows
 * with a type id and name. Both row classes implement Serializable with the warning suppressed, so
 * they declare no serialVersionUID and get a computed one. The outer class itself is not
 * Serializable.
 */
package com.melrivo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播图分类列表
 */
public class ShopInfo {

    /**
     * img_title : 悬浮窗125*123
     * link_path :
     */

    private List<Banner> bannerList;
    /**
     * product_type_id : 9620dfa50c9382ef016d526a15550000
     * type_name : 特价商品
     */

    private List<Channel> typeList;

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public List<Channel> getTypeList() {
        return typeList;
    }

    public void setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
    }

    public void setTypeList(List<Channel> typeList) {
        this.typeList = typeList;
    }

    /**
     * Serializable lets a single banner be written with Java serialization on its own, without the
     * outer ShopInfo. All three fields are strings, which serialize as they are.
     */
    @SuppressWarnings("serial")
    public static class Banner implements Serializable {
        private String img_path;
        private String img_title;
        private String link_path;

        public String getImg_path() {
            return img_path;
        }

        public String getImg_title() {
            return img_title;
        }

        public String getLink_path() {
            return link_path;
        }

        public void setImg_path(String img_path) {
            this.img_path = img_path;
        }

        public void setImg_title(String img_title) {
            this.img_title = img_title;
        }

        public void setLink_path(String link_path) {
            this.link_path = link_path;
        }
    }

    /**
     * Serializable like Banner, so a channel's product_type_id and type_name can be carried alone.
     */
    @SuppressWarnings("serial")
    public static class Channel implements Serializable {
        private String product_type_id;
        private String type_name;

        public String getProduct_type_id() {
            return product_type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setProduct_type_id(String product_type_id) {
            this.product_type_id = product_type_id;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
