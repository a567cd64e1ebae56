/*
 * Bean for one entry of a recharge history: id, title, account, add_time and status as Strings,
 * and pay_fee as a float, with only getters and setters.
 */
package com.synolio.anxin.model.recharge;

public class RechargeRecord {

    private String id;
    private String title;
    private String account;
    private String add_time;
    /**
     * This is a float, unlike the String amounts in RechargeDetailData. Values such as 0.1 are not
     * exact in a float, so a formatter should round them for display.
     */
    private float pay_fee;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public float getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(float pay_fee) {
        this.pay_fee = pay_fee;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
