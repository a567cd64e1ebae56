/*
 * Holds one check-in entry: a date string, an integral count and four flags.
 */
package com.synolio.anxin.model;

public class CheckinData {

    private String date;
    /**
     * Defaults to 0, and every flag defaults to false, until the matching setter runs.
     */
    private int integral;
    private boolean is_exsit_coupon;
    private boolean is_signed;
    private boolean is_special;
    private boolean is_today;

    public String getDate() {
        return date;
    }

    public int getIntegral() {
        return integral;
    }

    /**
     * The four flag getters reuse the field names as method names, so callers use is_signed() and
     * the like, while the setters use setIs_ prefixes.
     */
    public boolean is_exsit_coupon() {
        return is_exsit_coupon;
    }

    public boolean is_signed() {
        return is_signed;
    }

    public boolean is_special() {
        return is_special;
    }

    public boolean is_today() {
        return is_today;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIs_exsit_coupon(boolean is_exsit_coupon) {
        this.is_exsit_coupon = is_exsit_coupon;
    }

    public void setIs_signed(boolean is_signed) {
        this.is_signed = is_signed;
    }

    public void setIs_special(boolean is_special) {
        this.is_special = is_special;
    }

    public void setIs_today(boolean is_today) {
        this.is_today = is_today;
    }
}
