/*
 * Holds one payment record entirely as strings, including the amount in money, along with subject,
 * trade number, payer and operator names, pay time and remark, and implements Parcelable so it can
 * be passed between Android components. All ten fields go through the parcel as strings in one
 * fixed order that the Parcel constructor and writeToParcel both follow.
 */
package com.briviza.mobile.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentData implements Parcelable {
    private String week; // 星期
    private String time;
    /**
     * Kept as a String, so any arithmetic on the amount needs the caller to parse it first.
     */
    private String money; // 金额
    private String subject_name;
    private String subject_id;
    private String out_trade_no;
    private String pay_name;
    private String op_name;
    private String pay_time;
    private String remark; // 备注

    public PaymentData() {
    }

    /**
     * Reads the ten strings in the order week, time, money, subject_name, subject_id,
     * out_trade_no, pay_name, op_name, pay_time, remark; because every field is a string, a
     * misordered read does not fail but quietly puts values into the wrong fields.
     */
    protected PaymentData(Parcel in) {
        week = in.readString();
        time = in.readString();
        money = in.readString();
        subject_name = in.readString();
        subject_id = in.readString();
        out_trade_no = in.readString();
        pay_name = in.readString();
        op_name = in.readString();
        pay_time = in.readString();
        remark = in.readString();
    }

    /**
     * Declared with the qualified Parcelable.Creator name; the framework finds it by the field
     * name CREATOR and uses it to build single objects and arrays.
     */
    public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {
        @Override
        public PaymentData createFromParcel(Parcel in) {
            return new PaymentData(in);
        }

        @Override
        public PaymentData[] newArray(int size) {
            return new PaymentData[size];
        }
    };

    public String getMoney() {
        return money;
    }

    public String getOp_name() {
        return op_name;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public String getPay_name() {
        return pay_name;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getSubject_id() {
        return subject_id;
    }

    public String getSubject_name() {
        return subject_name;
    }

    public String getTime() {
        return time;
    }

    public String getWeek() {
        return week;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOp_name(String op_name) {
        this.op_name = op_name;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public void setPay_name(String pay_name) {
        this.pay_name = pay_name;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSubject_id(String subject_id) {
        this.subject_id = subject_id;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each writeString here must stay at the same position as its readString in the Parcel
     * constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(week);
        dest.writeString(time);
        dest.writeString(money);
        dest.writeString(subject_name);
        dest.writeString(subject_id);
        dest.writeString(out_trade_no);
        dest.writeString(pay_name);
        dest.writeString(op_name);
        dest.writeString(pay_time);
        dest.writeString(remark);
    }
}
