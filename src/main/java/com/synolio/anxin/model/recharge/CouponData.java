/*
 * Coupon bean that can travel in a Parcel: the Parcel constructor and writeToParcel move all
 * fourteen fields in the same fixed order, and CREATOR rebuilds instances from that stream.
 * Equality and hash code use only the int id, so two copies with the same id count as the same
 * coupon in collections and list lookups.
 */
package com.synolio.anxin.model.recharge;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user coupon. Parcelable for the coupon picker; equal by id, because the picked coupon comes back
 * as a new instance and AddOrderActivity looks it up in the reloaded list.
 */
public class CouponData implements Parcelable {

    private int id;
    private String title;
    private String brief;
    private float price;
    private String start_time;
    private String end_time;
    private String text;
    private String type;
    private String trade_no;
    private String residue;
    private boolean is_enable;
    private boolean is_limit;
    private boolean is_new;
    private boolean is_open;

    public CouponData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: int id, two Strings, float price, six
     * Strings, then four flag bytes. Adding or moving a field on one side only would shift every
     * later read.
     */
    protected CouponData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        brief = in.readString();
        price = in.readFloat();
        start_time = in.readString();
        end_time = in.readString();
        text = in.readString();
        type = in.readString();
        trade_no = in.readString();
        residue = in.readString();
        // Each boolean travels as one byte, written as 1 for true and 0 for false; any nonzero
        // byte reads back as true.
        is_enable = in.readByte() != 0;
        is_limit = in.readByte() != 0;
        is_new = in.readByte() != 0;
        is_open = in.readByte() != 0;
    }

    /**
     * The Parcelable contract requires this static field; Android looks up CREATOR by name to
     * rebuild a CouponData, and newArray supplies typed arrays.
     */
    public static final Creator<CouponData> CREATOR = new Creator<CouponData>() {
        @Override
        public CouponData createFromParcel(Parcel in) {
            return new CouponData(in);
        }

        @Override
        public CouponData[] newArray(int size) {
            return new CouponData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * flags is not used here. The write order below is the contract that the Parcel constructor
     * reads back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(brief);
        dest.writeFloat(price);
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(text);
        dest.writeString(type);
        dest.writeString(trade_no);
        dest.writeString(residue);
        dest.writeByte((byte) (is_enable ? 1 : 0));
        dest.writeByte((byte) (is_limit ? 1 : 0));
        dest.writeByte((byte) (is_new ? 1 : 0));
        dest.writeByte((byte) (is_open ? 1 : 0));
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public String getResidue() {
        return residue;
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }

    public boolean is_enable() {
        return is_enable;
    }

    public void setIs_enable(boolean is_enable) {
        this.is_enable = is_enable;
    }

    public boolean is_limit() {
        return is_limit;
    }

    public void setIs_limit(boolean is_limit) {
        this.is_limit = is_limit;
    }

    public boolean is_new() {
        return is_new;
    }

    public void setIs_new(boolean is_new) {
        this.is_new = is_new;
    }

    public boolean is_open() {
        return is_open;
    }

    public void setIs_open(boolean is_open) {
        this.is_open = is_open;
    }

    /**
     * Only id is compared, so an instance rebuilt from a Parcel equals the old one with the same
     * id even if its title or price differ. The instanceof check also makes null and objects of
     * other types unequal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof CouponData && ((CouponData) o).id == id;
    }

    /**
     * Returning id itself keeps hashCode consistent with equals, because equal ids give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        return id;
    }
}
