/*
 * Describes one fee line with a label, a numeric price and two more values, check-in days and
 * monthly fee, which are kept as strings. Only price is numeric: a float that reads 0 when it was
 * never set. The two string fields must be parsed before any arithmetic.
 */
package com.synolio.anxin.model.company;

public class FeeData {

    private String text;
    private float price;
    private String checkin_days;
    private String month_fee;

    public String getCheckin_days() {
        return checkin_days;
    }

    public String getMonth_fee() {
        return month_fee;
    }

    public float getPrice() {
        return price;
    }

    public String getText() {
        return text;
    }

    public void setCheckin_days(String checkin_days) {
        this.checkin_days = checkin_days;
    }

    public void setMonth_fee(String month_fee) {
        this.month_fee = month_fee;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setText(String text) {
        this.text = text;
    }
}
