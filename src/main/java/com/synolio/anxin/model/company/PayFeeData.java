/*
 * Holds fee pricing in two parts: the main fees as a PriceData, and a PriceConfig of other fees.
 * PriceConfig groups five extra fees. Heating, air conditioner and internet each pair a text with
 * an InternetData of day, week and month prices, while electric and hot water carry a bare list of
 * numbers. Every nested type is a plain holder whose references start null, so callers walk from
 * price_data or other_price_config down one level at a time, checking for null at each step.
 */
package com.synolio.anxin.model.company;

import java.util.List;

public class PayFeeData {
    /**
     * Null until set, and each FeeData inside it may also be null.
     */
    private PriceData price_data;
    private PriceConfig other_price_config;

    public PriceConfig getOther_price_config() {
        return other_price_config;
    }

    public PriceData getPrice_data() {
        return price_data;
    }

    public void setOther_price_config(PriceConfig other_price_config) {
        this.other_price_config = other_price_config;
    }

    public void setPrice_data(PriceData price_data) {
        this.price_data = price_data;
    }

    /**
     * Shared by HeatingFee, ConditionerFee and InternetFee despite its name, so any change to it
     * changes all three. The prices are doubles, unlike the float price in FeeData, and they read
     * 0.0 when never set, so an unset rate cannot be told apart from a zero rate.
     */
    public static class InternetData {
        private double day_price;
        private double month_price;
        private double week_price;

        public double getDay_price() {
            return day_price;
        }

        public double getMonth_price() {
            return month_price;
        }

        public double getWeek_price() {
            return week_price;
        }

        public void setDay_price(double day_price) {
            this.day_price = day_price;
        }

        public void setMonth_price(double month_price) {
            this.month_price = month_price;
        }

        public void setWeek_price(double week_price) {
            this.week_price = week_price;
        }
    }

    /**
     * Pairs a text with its day, week and month prices. It has the same shape as ConditionerFee
     * and InternetFee, which are kept as separate types.
     */
    public static class HeatingFee {
        private InternetData data;
        private String text;

        public InternetData getData() {
            return data;
        }

        public String getText() {
            return text;
        }

        public void setData(InternetData data) {
            this.data = data;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class ConditionerFee {

        private InternetData data;
        private String text;

        public InternetData getData() {
            return data;
        }

        public String getText() {
            return text;
        }

        public void setData(InternetData data) {
            this.data = data;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    public static class InternetFee {

        private InternetData data;
        private String text;

        public InternetData getData() {
            return data;
        }

        public String getText() {
            return text;
        }

        public void setData(InternetData data) {
            this.data = data;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Unlike the three period-priced fees, this one holds a bare list of Float, and nothing here
     * gives an order or a meaning to each position. Unboxing a null element to float throws
     * NullPointerException.
     */
    public static class ElectricFee {
        private List<Float> data;
        private String text;

        public List<Float> getData() {
            return data;
        }

        public String getText() {
            return text;
        }

        public void setData(List<Float> data) {
            this.data = data;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Holds Integer values rather than Float, so its entries have no fractional part. The list is
     * stored and returned as given, without a copy.
     */
    public static class HotFee {
        private List<Integer> data;
        private String text;

        public List<Integer> getData() {
            return data;
        }

        public String getText() {
            return text;
        }

        public void setData(List<Integer> data) {
            this.data = data;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Each of the five fees starts null, and nothing here fills in defaults, so check each one
     * before reading its data or text.
     */
    public static class PriceConfig {
        /**
         * The type names differ from the field names: hot_water_fee is a HotFee and
         * air_conditioner_fee is a ConditionerFee.
         */
        private HotFee hot_water_fee;
        private ElectricFee electric_fee;
        private InternetFee internet_fee;
        private ConditionerFee air_conditioner_fee;
        private HeatingFee heating_fee;

        public ConditionerFee getAir_conditioner_fee() {
            return air_conditioner_fee;
        }

        public ElectricFee getElectric_fee() {
            return electric_fee;
        }

        public HeatingFee getHeating_fee() {
            return heating_fee;
        }

        public HotFee getHot_water_fee() {
            return hot_water_fee;
        }

        public InternetFee getInternet_fee() {
            return internet_fee;
        }

        public void setAir_conditioner_fee(ConditionerFee air_conditioner_fee) {
            this.air_conditioner_fee = air_conditioner_fee;
        }

        public void setElectric_fee(ElectricFee electric_fee) {
            this.electric_fee = electric_fee;
        }

        public void setHeating_fee(HeatingFee heating_fee) {
            this.heating_fee = heating_fee;
        }

        public void setHot_water_fee(HotFee hot_water_fee) {
            this.hot_water_fee = hot_water_fee;
        }

        public void setInternet_fee(InternetFee internet_fee) {
            this.internet_fee = internet_fee;
        }
    }
}
