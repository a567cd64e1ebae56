/*
 * Describes one check-in: bed and room numbers, a cycle price and cycle type, start and end day,
 * the store id and a nested NetworkData with internet fee details. Both classes are plain mutable
 * holders with getters and setters and no logic, and the outer object holds its NetworkData by
 * reference through internet_fee_info.
 */
package com.briviza.mobile.anxin.model;

public class CheckinData {
    private String bed_no;
    private double cycle_price;
    private String cycle_type;
    private String end_day;
    /**
     * Null until a NetworkData is set, so callers reading its prices through getInternet_fee_info
     * need to check for that.
     */
    private NetworkData internet_fee_info;
    private String room_no;
    private String start_day;
    private int store_id;

    public String getBed_no() {
        return bed_no;
    }

    public double getCycle_price() {
        return cycle_price;
    }

    public String getCycle_type() {
        return cycle_type;
    }

    public String getEnd_day() {
        return end_day;
    }

    public NetworkData getInternet_fee_info() {
        return internet_fee_info;
    }

    public String getRoom_no() {
        return room_no;
    }

    public String getStart_day() {
        return start_day;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setBed_no(String bed_no) {
        this.bed_no = bed_no;
    }

    public void setCycle_price(double cycle_price) {
        this.cycle_price = cycle_price;
    }

    public void setCycle_type(String cycle_type) {
        this.cycle_type = cycle_type;
    }

    public void setEnd_day(String end_day) {
        this.end_day = end_day;
    }

    public void setInternet_fee_info(NetworkData internet_fee_info) {
        this.internet_fee_info = internet_fee_info;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public void setStart_day(String start_day) {
        this.start_day = start_day;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    /**
     * Static nested class, so it can be created without a CheckinData instance; it holds day and
     * month prices plus a day_status flag.
     */
    public static class NetworkData {
        private double day_price;
        private boolean day_status;
        private double month_price;

        public double getDay_price() {
            return day_price;
        }

        public double getMonth_price() {
            return month_price;
        }

        /**
         * Getter uses the isXxx form for the boolean day_status and pairs with setDay_status.
         */
        public boolean isDay_status() {
            return day_status;
        }

        public void setDay_price(double day_price) {
            this.day_price = day_price;
        }

        public void setDay_status(boolean day_status) {
            this.day_status = day_status;
        }

        public void setMonth_price(double month_price) {
            this.month_price = month_price;
        }
    }
}
