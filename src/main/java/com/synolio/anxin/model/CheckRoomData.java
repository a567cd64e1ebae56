/*
 * Describes one room booking: bed and room numbers, store id and number, start and end days, and a
 * billing cycle type and price. It also holds three optional add-on fee blocks, kept in nested
 * static classes for air conditioning, heating and internet. The outer class only holds references
 * to these blocks. Each block is a separate object with a day price, a month price and a
 * day_status flag, and the internet block adds a week price. None of the classes compute anything,
 * so any rule that combines cycle_price with add-on prices lives outside this file.
 */
package com.synolio.anxin.model;

public class CheckRoomData {

    private String bed_no;
    private String bill_cycle_type;
    private double cycle_price;
    private String cycle_type;
    private String end_day;
    private String room_no;
    private String start_day;
    private int store_id;
    private String store_no;
    /**
     * The three fee blocks are null until set, so callers need to check them before reading a
     * price from them.
     */
    private AirConditionerData air_conditioner_fee_info;
    private HeatingData heating_fee_info;
    private NetworkData internet_fee_info;

    /**
     * Returns the nested object itself, not a copy, so setting prices on it changes this room's
     * data.
     */
    public AirConditionerData getAir_conditioner_fee_info() {
        return air_conditioner_fee_info;
    }

    public String getBed_no() {
        return bed_no;
    }

    public String getBill_cycle_type() {
        return bill_cycle_type;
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

    public HeatingData getHeating_fee_info() {
        return heating_fee_info;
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

    public String getStore_no() {
        return store_no;
    }

    public void setAir_conditioner_fee_info(AirConditionerData air_conditioner_fee_info) {
        this.air_conditioner_fee_info = air_conditioner_fee_info;
    }

    public void setBed_no(String bed_no) {
        this.bed_no = bed_no;
    }

    public void setBill_cycle_type(String bill_cycle_type) {
        this.bill_cycle_type = bill_cycle_type;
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

    public void setHeating_fee_info(HeatingData heating_fee_info) {
        this.heating_fee_info = heating_fee_info;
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

    public void setStore_no(String store_no) {
        this.store_no = store_no;
    }

    /**
     * Static nested, so it can be created without an outer CheckRoomData instance and attached
     * later with setAir_conditioner_fee_info.
     */
    public static class AirConditionerData {

        private double day_price;
        private double month_price;
        /**
         * Its getter is named isDay_status, following the is-prefix bean convention for booleans.
         */
        private boolean day_status;

        public double getDay_price() {
            return day_price;
        }

        public double getMonth_price() {
            return month_price;
        }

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

    /**
     * Same shape as AirConditionerData but a distinct type, so values cannot be assigned between
     * the two without copying field by field.
     */
    public static class HeatingData {

        private double day_price;
        private double month_price;
        private boolean day_status;

        public double getDay_price() {
            return day_price;
        }

        public double getMonth_price() {
            return month_price;
        }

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

    /**
     * Differs from the other two blocks only by the extra week_price.
     */
    public static class NetworkData {

        private double day_price;
        private double month_price;
        /**
         * Defaults to 0.0 when never set, as does every other price field in this file, so a zero
         * price and an absent price look the same to a reader.
         */
        private double week_price;
        private boolean day_status;

        public double getDay_price() {
            return day_price;
        }

        public double getMonth_price() {
            return month_price;
        }

        public double getWeek_price() {
            return week_price;
        }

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

        public void setWeek_price(double week_price) {
            this.week_price = week_price;
        }
    }
}
