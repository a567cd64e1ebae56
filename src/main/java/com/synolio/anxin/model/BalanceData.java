/*
 * Carries one balance snapshot: amounts, text, time strings, subject identifiers and a set of
 * boolean flags. Each field has a getter and a setter, and the class has no logic of its own. It
 * is not Parcelable, so unlike the Parcelable classes here it cannot go into an Intent or Bundle
 * directly. Most boolean getters keep the field's name, such as is_show() for is_show, while
 * abnormal uses the usual isAbnormal() form.
 */
package com.synolio.anxin.model;

public class BalanceData {

    /**
     * update_time, network_end_day and network_time are kept as raw strings, so this class does no
     * date parsing or validation.
     */
    private String update_time;
    /**
     * balance and qianfei are double, while meter_balance is float and keeps only about seven
     * significant digits. For example, 1234567.89 stored as a float reads back as 1234567.9.
     */
    private double balance;
    private String text;
    private boolean is_show;
    private String subject_name;
    private boolean is_intelligence;
    private String subject_id;
    private String network_end_day;
    private String network_time;
    private double qianfei;
    private float meter_balance;
    private boolean is_auth;
    private boolean is_endday;
    private boolean is_qianfei;
    private boolean abnormal;
    private boolean is_store_auth;

    public String getUpdate_time() {
        return update_time;
    }

    public double getBalance() {
        return balance;
    }

    public String getText() {
        return text;
    }

    public boolean is_show() {
        return is_show;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public boolean is_intelligence() {
        return is_intelligence;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getNetwork_end_day() {
        return network_end_day;
    }

    public String getNetwork_time() {
        return network_time;
    }

    public double getQianfei() {
        return qianfei;
    }

    public float getMeter_balance() {
        return meter_balance;
    }

    public boolean is_auth() {
        return is_auth;
    }

    public boolean is_endday() {
        return is_endday;
    }

    public boolean is_qianfei() {
        return is_qianfei;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public boolean is_store_auth() {
        return is_store_auth;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIs_show(boolean is_show) {
        this.is_show = is_show;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setIs_intelligence(boolean is_intelligence) {
        this.is_intelligence = is_intelligence;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setNetwork_end_day(String network_end_day) {
        this.network_end_day = network_end_day;
    }

    public void setNetwork_time(String network_time) {
        this.network_time = network_time;
    }

    public void setQianfei(double qianfei) {
        this.qianfei = qianfei;
    }

    public void setMeter_balance(float meter_balance) {
        this.meter_balance = meter_balance;
    }

    public void setIs_auth(boolean is_auth) {
        this.is_auth = is_auth;
    }

    public void setIs_endday(boolean is_endday) {
        this.is_endday = is_endday;
    }

    public void setIs_qianfei(boolean is_qianfei) {
        this.is_qianfei = is_qianfei;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public void setIs_store_auth(boolean is_store_auth) {
        this.is_store_auth = is_store_auth;
    }
}
