/*
 * Plain holder for the details of an order looked up by code: action, order number, result
 * message, state, shop, times, three float amounts, payment and remark strings, and the list of
 * goods. It has no logic, and every value is set and read through the matching accessor.
 */
package com.synolio.anxin.model;

import java.util.List;

public class CheckCodeData {

    private String action;
    private String order_sn;
    private String result_msg;
    private String state;
    private String create_time;
    private String shop_name;
    /**
     * Nothing here ties total_fee to goods_amount plus transport_fee, so any relation between the
     * three amounts comes from whoever fills the object.
     */
    private float total_fee;
    private float goods_amount;
    private float transport_fee;
    /**
     * Null until setGoods_list is called, so code that walks it needs a null check.
     */
    private List<GoodsData> goods_list;
    private String payway;
    private String user_remark;
    private String use_time;

    public String getAction() {
        return action;
    }

    public String getCreate_time() {
        return create_time;
    }

    public float getGoods_amount() {
        return goods_amount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<GoodsData> getGoods_list() {
        return goods_list;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getPayway() {
        return payway;
    }

    public String getResult_msg() {
        return result_msg;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getState() {
        return state;
    }

    public float getTotal_fee() {
        return total_fee;
    }

    public float getTransport_fee() {
        return transport_fee;
    }

    public String getUse_time() {
        return use_time;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setGoods_amount(float goods_amount) {
        this.goods_amount = goods_amount;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setGoods_list(List<GoodsData> goods_list) {
        this.goods_list = goods_list;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setPayway(String payway) {
        this.payway = payway;
    }

    public void setResult_msg(String result_msg) {
        this.result_msg = result_msg;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public void setUse_time(String use_time) {
        this.use_time = use_time;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }
}
