/*
 * Carries the data of a single goods detail view: text, current and original price, sold count,
 * stock, several sale and rest flags, and two image lists, ImageData for detail images and
 * GoodsImgData for covers. It is a plain holder with getters and setters and does no checks.
 * Nothing here ties stock to goods_is_sell or is_on_sale, or keeps current_price at or below
 * original_price.
 */
package com.synolio.anxin.model;

import java.util.List;

public class GoodsDetail {
    private String brief;//简介
    private float current_price;//现价
    private float original_price;//原价
    private int sold_count;//销量
    private String title;//标题
    private String special_tips;// 特价提示文字
    private String special_title;// 特价标题
    private boolean is_on_sale;//是否在售卖
    private boolean is_rest;//是否歇业中
    private boolean sold_show;//是否显示销量
    private int stock;//库存
    /**
     * Stored and returned as the same list reference because the setter does not copy, so changes
     * a caller makes through either side are seen by the other.
     */
    private List<ImageData> detail;//详情图片地址
    private List<GoodsImgData> covers;//封面图
    private boolean goods_is_sell;//是否可售

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public float getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(float current_price) {
        this.current_price = current_price;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public int getSold_count() {
        return sold_count;
    }

    public void setSold_count(int sold_count) {
        this.sold_count = sold_count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This getter is named after the field itself rather than with a get or is prefix, and is_rest
     * below follows the same pattern.
     */
    public boolean is_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(boolean is_on_sale) {
        this.is_on_sale = is_on_sale;
    }

    public boolean is_rest() {
        return is_rest;
    }

    public void setIs_rest(boolean is_rest) {
        this.is_rest = is_rest;
    }

    /**
     * sold_count is kept whatever this flag says; the flag only tells whether the count is to be
     * displayed.
     */
    public boolean isSold_show() {
        return sold_show;
    }

    public void setSold_show(boolean sold_show) {
        this.sold_show = sold_show;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public List<ImageData> getDetail() {
        return detail;
    }

    public void setDetail(List<ImageData> detail) {
        this.detail = detail;
    }

    public List<GoodsImgData> getCovers() {
        return covers;
    }

    public void setCovers(List<GoodsImgData> covers) {
        this.covers = covers;
    }

    public String getSpecial_tips() {
        return special_tips;
    }

    public void setSpecial_tips(String special_tips) {
        this.special_tips = special_tips;
    }

    public String getSpecial_title() {
        return special_title;
    }

    public void setSpecial_title(String special_title) {
        this.special_title = special_title;
    }

    public boolean isGoods_is_sell() {
        return goods_is_sell;
    }

    public void setGoods_is_sell(boolean goods_is_sell) {
        this.goods_is_sell = goods_is_sell;
    }
}
