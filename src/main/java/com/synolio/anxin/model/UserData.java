/*
 * Holds a user's profile and account state: identifiers, an auth string, names, phone, balance,
 * coupon_num, continuous_sign_days, integral, user_face, and the is_admin and show_pms flags.
 * Every field has a plain getter and setter with no validation or derived values. Numbers default
 * to zero, flags to false and strings to null until they are set.
 */
package com.synolio.anxin.model;

/**
 * 用户登录信息
 */

public class UserData {

    private String alias;
    private String auth;
    /**
     * balance is a float, so amounts can carry binary rounding, while coupon_num is held as a
     * string.
     */
    private float balance;
    private int continuous_sign_days;
    private String coupon_num;
    private String fullname;
    private int integral;
    private boolean is_admin;
    private String nickname;
    private String phone;
    private boolean show_pms;
    private String user_face;
    /**
     * user_id is a string rather than a number, unlike integral and continuous_sign_days.
     */
    private String user_id;

    public String getAlias() {
        return alias;
    }

    public String getAuth() {
        return auth;
    }

    public float getBalance() {
        return balance;
    }

    public int getContinuous_sign_days() {
        return continuous_sign_days;
    }

    public String getCoupon_num() {
        return coupon_num;
    }

    public String getFullname() {
        return fullname;
    }

    public int getIntegral() {
        return integral;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_face() {
        return user_face;
    }

    public String getUser_id() {
        return user_id;
    }


    /**
     * The show_pms getter is isShow_pms while the is_admin getter is is_admin(), so callers must
     * use the exact names.
     */
    public boolean isShow_pms() {
        return show_pms;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAuth(String auth) {
        this.auth = auth;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setContinuous_sign_days(int continuous_sign_days) {
        this.continuous_sign_days = continuous_sign_days;
    }

    public void setCoupon_num(String coupon_num) {
        this.coupon_num = coupon_num;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_face(String user_face) {
        this.user_face = user_face;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * The is_admin accessors come after the other setters but behave like the rest.
     */
    public boolean is_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public void setShow_pms(boolean show_pms) {
        this.show_pms = show_pms;
    }
}
