/*
 * Plain mutable holder for one balance line: a double balance, an is_qianfei flag with a matching
 * double qianfei, a subject id and name, text and an update time, all reached only through getters
 * and setters.
 */
package com.briviza.mobile.anxin.model;

public class BalanceData {
    private double balance;
    private boolean is_qianfei;
    private double qianfei;
    private String subject_id;
    private String subject_name;
    private String text;
    private String update_time;

    public double getBalance() {
        return balance;
    }

    public double getQianfei() {
        return qianfei;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getText() {
        return text;
    }

    public String getUpdate_time() {
        return update_time;
    }

    /**
     * This boolean getter keeps the field name is_qianfei instead of the usual isXxx form, so
     * callers use is_qianfei() while the matching setter is setIs_qianfei.
     */
    public boolean is_qianfei() {
        return is_qianfei;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public void setIs_qianfei(boolean is_qianfei) {
        this.is_qianfei = is_qianfei;
    }

    public void setQianfei(double qianfei) {
        this.qianfei = qianfei;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }
}
