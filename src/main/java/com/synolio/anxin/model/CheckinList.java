/*
 * Gathers the data for a check-in page: a CheckinImage banner, whether today is signed, four int
 * totals and a list of CheckinData entries, all stored exactly as the caller sets them.
 */
package com.synolio.anxin.model;

import java.util.List;

public class CheckinList {

    private CheckinImage banner;
    /**
     * The int totals default to 0 until set, which cannot be told apart from a real zero.
     */
    private boolean is_today_signed;
    private int sign_integral;
    private int sum_integral;
    private int sum_sign_days;
    private int tomorrow_sign_integral;
    /**
     * Null until setList is called. getList returns this same list, so edits made through it
     * change this object.
     */
    private List<CheckinData> list;

    public CheckinImage getBanner() {
        return banner;
    }

    public List<CheckinData> getList() {
        return list;
    }

    public int getSign_integral() {
        return sign_integral;
    }

    public int getSum_integral() {
        return sum_integral;
    }

    public int getSum_sign_days() {
        return sum_sign_days;
    }

    public int getTomorrow_sign_integral() {
        return tomorrow_sign_integral;
    }

    /**
     * The getter reuses the field name; its setter is setIs_today_signed.
     */
    public boolean is_today_signed() {
        return is_today_signed;
    }

    public void setBanner(CheckinImage banner) {
        this.banner = banner;
    }

    public void setIs_today_signed(boolean is_today_signed) {
        this.is_today_signed = is_today_signed;
    }

    public void setList(List<CheckinData> list) {
        this.list = list;
    }

    public void setSign_integral(int sign_integral) {
        this.sign_integral = sign_integral;
    }

    public void setSum_integral(int sum_integral) {
        this.sum_integral = sum_integral;
    }

    public void setSum_sign_days(int sum_sign_days) {
        this.sum_sign_days = sum_sign_days;
    }

    public void setTomorrow_sign_integral(int tomorrow_sign_integral) {
        this.tomorrow_sign_integral = tomorrow_sign_integral;
    }
}
