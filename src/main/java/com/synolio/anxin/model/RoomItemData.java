/*
 * Carries one room's summary: store id, room text, balance and qianfei values for room fee and
 * cold water, a hot-water balance, a notice string, and flags for is_send_notice,
 * is_show_agreement and is_sign. It implements Parcelable so it can be passed between Android
 * components. writeToParcel and the Parcel constructor must list the fields in the same order and
 * with the same types.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomItemData implements Parcelable {

    private int store_id;
    private String room_text;
    private double room_fee_balance;
    /**
     * Each qianfei item is a pair of a boolean flag and a double amount. Nothing here links the
     * two, so setting one leaves the other unchanged.
     */
    private boolean is_room_fee_qianfei;
    private double room_fee_qianfei;
    private double cold_water_fee_balance;
    private boolean is_cold_water_fee_qianfei;
    private double cold_water_fee_qianfei;
    /**
     * Hot water has only a balance, with no qianfei flag or amount beside it.
     */
    private double hot_water_fee_balance;
    private boolean is_send_notice;
    private boolean is_show_agreement;
    private String framework_expire_notice;
    private boolean is_sign;

    /**
     * The no-argument constructor leaves every double at 0.0, every flag false and both strings
     * null.
     */
    public RoomItemData() {
    }

    public double getCold_water_fee_balance() {
        return cold_water_fee_balance;
    }

    public double getCold_water_fee_qianfei() {
        return cold_water_fee_qianfei;
    }

    public String getFramework_expire_notice() {
        return framework_expire_notice;
    }

    public double getHot_water_fee_balance() {
        return hot_water_fee_balance;
    }

    public double getRoom_fee_balance() {
        return room_fee_balance;
    }

    public double getRoom_fee_qianfei() {
        return room_fee_qianfei;
    }

    public String getRoom_text() {
        return room_text;
    }

    public int getStore_id() {
        return store_id;
    }

    /**
     * Boolean getters follow two patterns, isIs_send_notice and is_room_fee_qianfei, so callers
     * must use each exact name.
     */
    public boolean isIs_send_notice() {
        return is_send_notice;
    }

    public boolean isIs_show_agreement() {
        return is_show_agreement;
    }

    public boolean isIs_sign() {
        return is_sign;
    }

    public boolean is_cold_water_fee_qianfei() {
        return is_cold_water_fee_qianfei;
    }

    public boolean is_room_fee_qianfei() {
        return is_room_fee_qianfei;
    }

    public void setCold_water_fee_balance(double cold_water_fee_balance) {
        this.cold_water_fee_balance = cold_water_fee_balance;
    }

    public void setCold_water_fee_qianfei(double cold_water_fee_qianfei) {
        this.cold_water_fee_qianfei = cold_water_fee_qianfei;
    }

    public void setFramework_expire_notice(String framework_expire_notice) {
        this.framework_expire_notice = framework_expire_notice;
    }

    public void setHot_water_fee_balance(double hot_water_fee_balance) {
        this.hot_water_fee_balance = hot_water_fee_balance;
    }

    public void setIs_cold_water_fee_qianfei(boolean is_cold_water_fee_qianfei) {
        this.is_cold_water_fee_qianfei = is_cold_water_fee_qianfei;
    }

    public void setIs_room_fee_qianfei(boolean is_room_fee_qianfei) {
        this.is_room_fee_qianfei = is_room_fee_qianfei;
    }

    public void setIs_send_notice(boolean is_send_notice) {
        this.is_send_notice = is_send_notice;
    }

    public void setIs_show_agreement(boolean is_show_agreement) {
        this.is_show_agreement = is_show_agreement;
    }

    public void setIs_sign(boolean is_sign) {
        this.is_sign = is_sign;
    }

    public void setRoom_fee_balance(double room_fee_balance) {
        this.room_fee_balance = room_fee_balance;
    }

    public void setRoom_fee_qianfei(double room_fee_qianfei) {
        this.room_fee_qianfei = room_fee_qianfei;
    }

    public void setRoom_text(String room_text) {
        this.room_text = room_text;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }


    /**
     * Reads in the order writeToParcel writes: an int and a string, then double, byte, double
     * groups, then doubles, two bytes, a string and a final byte. Swapping a readDouble with a
     * readByte would misalign every field after it.
     */
    protected RoomItemData(Parcel in) {
        store_id = in.readInt();
        room_text = in.readString();
        room_fee_balance = in.readDouble();
        // A boolean is stored as a byte, and nonzero means true.
        is_room_fee_qianfei = in.readByte() != 0;
        room_fee_qianfei = in.readDouble();
        cold_water_fee_balance = in.readDouble();
        is_cold_water_fee_qianfei = in.readByte() != 0;
        cold_water_fee_qianfei = in.readDouble();
        hot_water_fee_balance = in.readDouble();
        is_send_notice = in.readByte() != 0;
        is_show_agreement = in.readByte() != 0;
        framework_expire_notice = in.readString();
        is_sign = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR to rebuild RoomItemData instances and arrays
     * from a Parcel.
     */
    public static final Creator<RoomItemData> CREATOR = new Creator<RoomItemData>() {
        @Override
        public RoomItemData createFromParcel(Parcel in) {
            return new RoomItemData(in);
        }

        @Override
        public RoomItemData[] newArray(int size) {
            return new RoomItemData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order defines the parcel layout and must mirror the Parcel constructor field
        // for field.
        dest.writeInt(store_id);
        dest.writeString(room_text);
        dest.writeDouble(room_fee_balance);
        // true becomes 1 and false becomes 0; the != 0 check in the Parcel constructor turns them
        // back.
        dest.writeByte((byte) (is_room_fee_qianfei ? 1 : 0));
        dest.writeDouble(room_fee_qianfei);
        dest.writeDouble(cold_water_fee_balance);
        dest.writeByte((byte) (is_cold_water_fee_qianfei ? 1 : 0));
        dest.writeDouble(cold_water_fee_qianfei);
        dest.writeDouble(hot_water_fee_balance);
        dest.writeByte((byte) (is_send_notice ? 1 : 0));
        dest.writeByte((byte) (is_show_agreement ? 1 : 0));
        dest.writeString(framework_expire_notice);
        dest.writeByte((byte) (is_sign ? 1 : 0));
    }
}
