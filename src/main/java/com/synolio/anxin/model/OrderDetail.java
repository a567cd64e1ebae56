/*
 * Holds everything one order detail view shows: the goods and their count, prices and deductions,
 * the customer and depot, delivery and pickup flags, receiver tracking entries, status text,
 * available coupons, action buttons and a pay action. It is a plain holder, and no method computes
 * one amount from another. The relation between total_price, coupon_price, integral_money,
 * transport_fee, save_money and pay_fee is whatever the setter calls put in, and nothing checks
 * that goods_count matches the size of goods_list.
 */
package com.synolio.anxin.model;

import com.synolio.anxin.model.recharge.CouponData;

import java.util.ArrayList;
import java.util.List;

public class OrderDetail {
    private String activity_text;//活动文字
    /**
     * buttons and pay use the same ActionData type, but pay is its own field and is not looked up
     * in this list.
     */
    private List<ActionData> buttons;
    private String buyinfo;//配送方式
    /**
     * Declared as ArrayList rather than List, so setCoupon_list only accepts an ArrayList or a
     * subclass of it, and getCoupon_list can be passed where an ArrayList is required.
     */
    private ArrayList<CouponData> coupon_list;//可用优惠卷
    private float coupon_price;//优惠卷减免价钱
    private String courier;//骑手
    private String create_time;//下单时间
    /**
     * customer and depot share the DepotData type, so the same fields describe both the user side
     * and the service point.
     */
    private DepotData customer;//用户
    private DepotData depot;//服务点
    private String depot_name;
    private int goods_count;//商品数量
    private List<GoodsData> goods_list;//商品
    /**
     * is_self and is_transport are independent booleans, and nothing here stops both from being
     * true at once.
     */
    private boolean is_self;//是否自提
    private boolean is_transport;//是否配送中

    private float save_money;// 节省的钱
    private float pay_fee;//支付的总钱
    private float total_price;// 总价
    private String pay_way;//支付方式
    private List<ReceiveData> receiver;//物流信息

    private boolean show_clear_btn;//是显示清空购物车按钮
    private String state_text;//订单状态
    private String order_sn;//订单
    // 抵扣金额
    private float integral_money;
    /**
     * The name is kept as spelled, and its accessors are getIntergal and setIntergal, so code that
     * looks for an integral accessor will not reach this field.
     */
    private float intergal;
    // 配送费
    private float transport_fee;
    private String remark;//备注

    private String notice;//提示
    private ActionData pay;//余额支付
    private JumpData jump;//跳转

    public String getActivity_text() {
        return activity_text;
    }

    public void setActivity_text(String activity_text) {
        this.activity_text = activity_text;
    }

    public List<ActionData> getButtons() {
        return buttons;
    }

    public void setButtons(List<ActionData> buttons) {
        this.buttons = buttons;
    }

    public String getBuyinfo() {
        return buyinfo;
    }

    public void setBuyinfo(String buyinfo) {
        this.buyinfo = buyinfo;
    }

    public ArrayList<CouponData> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(ArrayList<CouponData> coupon_list) {
        this.coupon_list = coupon_list;
    }

    public float getCoupon_price() {
        return coupon_price;
    }

    public void setCoupon_price(float coupon_price) {
        this.coupon_price = coupon_price;
    }

    public String getCourier() {
        return courier;
    }

    public void setCourier(String courier) {
        this.courier = courier;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public DepotData getCustomer() {
        return customer;
    }

    public void setCustomer(DepotData customer) {
        this.customer = customer;
    }

    public DepotData getDepot() {
        return depot;
    }

    public void setDepot(DepotData depot) {
        this.depot = depot;
    }

    public String getDepot_name() {
        return depot_name;
    }

    public void setDepot_name(String depot_name) {
        this.depot_name = depot_name;
    }

    public int getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(int goods_count) {
        this.goods_count = goods_count;
    }

    public List<GoodsData> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<GoodsData> goods_list) {
        this.goods_list = goods_list;
    }

    public float getIntegral_money() {
        return integral_money;
    }

    public void setIntegral_money(float integral_money) {
        this.integral_money = integral_money;
    }

    public float getIntergal() {
        return intergal;
    }

    public void setIntergal(float intergal) {
        this.intergal = intergal;
    }

    /**
     * This getter is named after the field, without a get or is prefix, and is_transport below
     * follows the same pattern.
     */
    public boolean is_self() {
        return is_self;
    }

    public void setIs_self(boolean is_self) {
        this.is_self = is_self;
    }

    public boolean is_transport() {
        return is_transport;
    }

    public void setIs_transport(boolean is_transport) {
        this.is_transport = is_transport;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public float getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(float pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public List<ReceiveData> getReceiver() {
        return receiver;
    }

    public void setReceiver(List<ReceiveData> receiver) {
        this.receiver = receiver;
    }

    public boolean isShow_clear_btn() {
        return show_clear_btn;
    }

    public void setShow_clear_btn(boolean show_clear_btn) {
        this.show_clear_btn = show_clear_btn;
    }

    public String getState_text() {
        return state_text;
    }

    public void setState_text(String state_text) {
        this.state_text = state_text;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public float getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public ActionData getPay() {
        return pay;
    }

    public void setPay(ActionData pay) {
        this.pay = pay;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }


    /**
     * Returns the stored value only; it is not worked out from total_price and pay_fee.
     */
    public float getSave_money() {
        return save_money;
    }

    public void setSave_money(float save_money) {
        this.save_money = save_money;
    }
}
