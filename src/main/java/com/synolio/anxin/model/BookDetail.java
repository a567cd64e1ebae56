/*
 * Holds the details of one booking as plain fields: dates and the latest time as strings, counts
 * as ints, a float price, an expiry flag, and text fields such as status and jump_type. It has
 * only getters and setters, with no Parcelable support and no validation, so each field holds
 * whatever was last stored in it.
 */
package com.synolio.anxin.model;

/**
 * 一笔预定的具体信息
 */

public class BookDetail {

    /**
     * checkin_days is kept separately from start_day and end_day, and nothing in this class
     * derives one from the others, so they can disagree if they are set independently.
     */
    private int checkin_days;
    private String end_day;
    private int id;
    private boolean is_expired;
    private String jump_type;
    private String latest_time;
    private String phone;
    private String renter;
    private int reserve_bed_count;
    private String reserve_remark;
    private String room_type_name;
    private String start_day;
    /**
     * status and jump_type are free strings with no allowed values enforced here, so any
     * comparison against them must match their exact text.
     */
    private String status;
    private String store_name;
    /**
     * store_price is a float, so sums built from it carry float rounding; for example, 0.1f is
     * stored as about 0.100000001.
     */
    private float store_price;

    public int getCheckin_days() {
        return checkin_days;
    }

    public String getEnd_day() {
        return end_day;
    }

    public int getId() {
        return id;
    }

    public boolean is_expired() {
        return is_expired;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getLatest_time() {
        return latest_time;
    }

    public String getPhone() {
        return phone;
    }

    public String getRenter() {
        return renter;
    }

    public int getReserve_bed_count() {
        return reserve_bed_count;
    }

    public String getReserve_remark() {
        return reserve_remark;
    }

    public String getRoom_type_name() {
        return room_type_name;
    }

    public String getStart_day() {
        return start_day;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_name() {
        return store_name;
    }

    public float getStore_price() {
        return store_price;
    }

    public void setCheckin_days(int checkin_days) {
        this.checkin_days = checkin_days;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_expired(boolean is_expired) {
        this.is_expired = is_expired;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public void setLatest_time(String latest_time) {
        this.latest_time = latest_time;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRenter(String renter) {
        this.renter = renter;
    }

    public void setReserve_bed_count(int reserve_bed_count) {
        this.reserve_bed_count = reserve_bed_count;
    }

    public void setReserve_remark(String reserve_remark) {
        this.reserve_remark = reserve_remark;
    }

    public void setRoom_type_name(String room_type_name) {
        this.room_type_name = room_type_name;
    }

    public void setStart_day(String start_day) {
        this.start_day = start_day;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_price(float store_price) {
        this.store_price = store_price;
    }
}
