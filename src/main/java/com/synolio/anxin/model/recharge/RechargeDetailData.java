/*
 * Mutable bean for one recharge order's details, filled through setters and read through getters
 * with no logic. All eleven fields are Strings, amounts included, so total_fee, integral_rebate
 * and pay_fee arrive as text and must be parsed before any arithmetic; null means not set.
 */
package com.synolio.anxin.model.recharge;

public class RechargeDetailData {

    /**
     * out_trade_no is the only order number field here; the class has no separate id.
     */
    private String out_trade_no;
    /**
     * status is free text; the class neither checks nor maps its values.
     */
    private String status;
    private String account;
    private String phone_address;
    private String card_sum;
    private String pay_way;
    private String pay_time;
    private String total_fee;
    private String integral_rebate;
    /**
     * pay_fee is a String here, while RechargeRecord keeps pay_fee as a float, so it must be
     * parsed before the two are compared.
     */
    private String pay_fee;
    private String type;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPhone_address() {
        return phone_address;
    }

    public void setPhone_address(String phone_address) {
        this.phone_address = phone_address;
    }

    public String getCard_sum() {
        return card_sum;
    }

    public void setCard_sum(String card_sum) {
        this.card_sum = card_sum;
    }

    public String getPay_way() {
        return pay_way;
    }

    public void setPay_way(String pay_way) {
        this.pay_way = pay_way;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getIntegral_rebate() {
        return integral_rebate;
    }

    public void setIntegral_rebate(String integral_rebate) {
        this.integral_rebate = integral_rebate;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
