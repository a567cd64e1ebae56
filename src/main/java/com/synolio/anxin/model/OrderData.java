/*
 * Summarises one order for a list: order_sn, creation time, depot id and name, the goods in it, a
 * list of OrderStatus entries, a total price and an ActionData. The goods reuse GoodsData, so each
 * line item carries the same fields as a shop item, including its selection flag. Nothing is
 * computed here, and total_price is stored as sent rather than derived from goods_list.
 */
package com.synolio.anxin.model;

import java.util.List;

public class OrderData {
    private ActionData action;
    /**
     * Kept as a string, so no parsing or time-zone handling happens in this class.
     */
    private String create_time;
    private int depot_id;
    private String depot_name;
    private List<GoodsData> goods_list;
    private String order_sn;
    private List<OrderStatus> status;
    private float total_price;

    public ActionData getAction() {
        return action;
    }

    public void setAction(ActionData action) {
        this.action = action;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(int depot_id) {
        this.depot_id = depot_id;
    }

    public String getDepot_name() {
        return depot_name;
    }

    public void setDepot_name(String depot_name) {
        this.depot_name = depot_name;
    }

    public List<GoodsData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsData> goods_list) {
        this.goods_list = goods_list;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public List<OrderStatus> getStatus() {
        return status;
    }

    public void setStatus(List<OrderStatus> status) {
        this.status = status;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }
}
