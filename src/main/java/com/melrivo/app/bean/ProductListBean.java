/*
 * Describes one product entry as a flat, serializable set of values plus two label lists. Every
 * field is private and reached only through its own getter and setter, with no logic between them.
 * The int fields start at 0 and the String and List fields at null, so a 0 read back cannot be
 * told apart from a value never set. Prices, including exchangePrice, are kept as Strings, while
 * ids and counts are ints.
 */
package com.melrivo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Because the class implements Serializable, Java serialization also walks label1 and label2, so
 * the List objects assigned to them must themselves be serializable. Their elements, String and
 * Label2Bean, are.
 */
public class ProductListBean implements Serializable {

    private String product_title;
    private String product_surface_img;
    private String product_price;
    private int product_stock_number;
    private int product_number;
    private int order_type;
    private int product_id;
    private String pack_name;
    /**
     * activityId and the exchange fields use camel case, while most fields use underscores.
     * Accessor names follow each field's own spelling, for example getActivityId but
     * getCan_buy_number.
     */
    private int activityId;
    private String exchangePrice;
    private String exchangeTitle;
    private int exchangeNumber;
    private String exchangeImg;
    private int exchangeId;
    /**
     * isAddBuy and is_select_state are ints, not booleans, and the class gives no meaning to their
     * values.
     */
    private int isAddBuy;
    /**
     * can_buy_number, quantity_purchased, product_number and product_stock_number are separate
     * ints. Nothing here checks one against another, so a purchase count above stock is stored
     * without complaint.
     */
    private int can_buy_number;
    private int quantity_purchased;
    private int is_select_state;

    /**
     * Both lists are null until set and are returned by reference, not copied.
     */
    private List<Label2Bean> label2;
    private List<String> label1;

    public int getActivityId() {
        return activityId;
    }

    public int getCan_buy_number() {
        return can_buy_number;
    }

    public int getExchangeId() {
        return exchangeId;
    }

    public String getExchangeImg() {
        return exchangeImg;
    }

    public int getExchangeNumber() {
        return exchangeNumber;
    }

    public String getExchangePrice() {
        return exchangePrice;
    }

    public String getExchangeTitle() {
        return exchangeTitle;
    }

    public int getIsAddBuy() {
        return isAddBuy;
    }

    public int getIs_select_state() {
        return is_select_state;
    }

    public List<String> getLabel1() {
        return label1;
    }

    public List<Label2Bean> getLabel2() {
        return label2;
    }

    public int getOrder_type() {
        return order_type;
    }

    public String getPack_name() {
        return pack_name;
    }

    public int getProduct_id() {
        return product_id;
    }

    public int getProduct_number() {
        return product_number;
    }

    public String getProduct_price() {
        return product_price;
    }

    public int getProduct_stock_number() {
        return product_stock_number;
    }

    public String getProduct_surface_img() {
        return product_surface_img;
    }

    public String getProduct_title() {
        return product_title;
    }

    public int getQuantity_purchased() {
        return quantity_purchased;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setCan_buy_number(int can_buy_number) {
        this.can_buy_number = can_buy_number;
    }

    public void setExchangeId(int exchangeId) {
        this.exchangeId = exchangeId;
    }

    public void setExchangeImg(String exchangeImg) {
        this.exchangeImg = exchangeImg;
    }

    public void setExchangeNumber(int exchangeNumber) {
        this.exchangeNumber = exchangeNumber;
    }

    public void setExchangePrice(String exchangePrice) {
        this.exchangePrice = exchangePrice;
    }

    public void setExchangeTitle(String exchangeTitle) {
        this.exchangeTitle = exchangeTitle;
    }

    public void setIsAddBuy(int isAddBuy) {
        this.isAddBuy = isAddBuy;
    }

    public void setIs_select_state(int is_select_state) {
        this.is_select_state = is_select_state;
    }

    public void setLabel1(List<String> label1) {
        this.label1 = label1;
    }

    public void setLabel2(List<Label2Bean> label2) {
        this.label2 = label2;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public void setPack_name(String pack_name) {
        this.pack_name = pack_name;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public void setProduct_number(int product_number) {
        this.product_number = product_number;
    }

    public void setProduct_price(String product_price) {
        this.product_price = product_price;
    }

    public void setProduct_stock_number(int product_stock_number) {
        this.product_stock_number = product_stock_number;
    }

    public void setProduct_surface_img(String product_surface_img) {
        this.product_surface_img = product_surface_img;
    }

    public void setProduct_title(String product_title) {
        this.product_title = product_title;
    }

    public void setQuantity_purchased(int quantity_purchased) {
        this.quantity_purchased = quantity_purchased;
    }

    /**
     * Static nested and Serializable, so it can be written out as part of a ProductListBean's
     * label2 list. Both of its fields are plain Strings stored as given.
     */
    public static class Label2Bean implements Serializable {
        private String color;
        private String name;

        public String getColor() {
            return color;
        }

        public String getName() {
            return name;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
