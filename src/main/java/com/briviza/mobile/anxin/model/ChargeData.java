/*
 * Represents one charge record with a subject id and name, an update time, a remark, a double
 * amount and an int _id, and implements Parcelable so it can be passed between Android components.
 * Only the four strings and money travel through the parcel, in the order subject_id,
 * subject_name, update_time, remark, money.
 */
package com.briviza.mobile.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChargeData implements Parcelable {
    private String subject_id;
    private String subject_name;
    private String update_time;
    private String remark;
    private double money;
    private int _id;

    public ChargeData() {
    }

    /**
     * Reads four strings and then one double, mirroring writeToParcel; _id is not read here, so an
     * unparcelled object holds _id as 0 until set_id is called.
     */
    protected ChargeData(Parcel in) {
        subject_id = in.readString();
        subject_name = in.readString();
        update_time = in.readString();
        remark = in.readString();
        money = in.readDouble();
    }

    public static final Creator<ChargeData> CREATOR = new Creator<ChargeData>() {
        @Override
        public ChargeData createFromParcel(Parcel in) {
            return new ChargeData(in);
        }

        @Override
        public ChargeData[] newArray(int size) {
            return new ChargeData[size];
        }
    };

    public double getMoney() {
        return money;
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

    public String getUpdate_time() {
        return update_time;
    }

    public int get_id() {
        return _id;
    }

    public void setMoney(double money) {
        this.money = money;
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

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes money last with writeDouble, so the Parcel constructor must call readDouble after its
     * four readString calls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(subject_id);
        dest.writeString(subject_name);
        dest.writeString(update_time);
        dest.writeString(remark);
        dest.writeDouble(money);
    }
}
