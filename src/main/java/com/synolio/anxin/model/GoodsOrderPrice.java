/*
 * Holds the price breakdown of an order as separate floats: total, pay, transport, coupon and the
 * three integral amounts, plus a transport text. No method derives one amount from another, so
 * pay_fee is not checked against total_fee minus the other fees.
 */
package com.synolio.anxin.model;

public class GoodsOrderPrice {
    /**
     * Amounts are float, so sums made from them by callers can pick up binary rounding, e.g. 0.1f
     * + 0.2f is not exactly 0.3f.
     */
    private float total_fee;
    private float pay_fee;
    private float transport_fee;
    private float coupon_fee;
    private float integral;
    private float integral_fee;
    private float integral_money;
    private String transport_text;

    public float getCoupon_fee() {
        return coupon_fee;
    }

    public void setCoupon_fee(float coupon_fee) {
        this.coupon_fee = coupon_fee;
    }

    public float getIntegral() {
        return integral;
    }

    public void setIntegral(float integral) {
        this.integral = integral;
    }

    public float getIntegral_fee() {
        return integral_fee;
    }

    public void setIntegral_fee(float integral_fee) {
        this.integral_fee = integral_fee;
    }

    public float getIntegral_money() {
        return integral_money;
    }

    public void setIntegral_money(float integral_money) {
        this.integral_money = integral_money;
    }

    public float getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(float pay_fee) {
        this.pay_fee = pay_fee;
    }

    public float getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }

    public float getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public String getTransport_text() {
        return transport_text;
    }

    public void setTransport_text(String transport_text) {
        this.transport_text = transport_text;
    }
}
