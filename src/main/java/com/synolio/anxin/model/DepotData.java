/*
 * Describes a store: id, title, name, address, distance, tag and contact_way, plus delivery
 * settings and an is_rest flag. The delivery settings are a free-delivery threshold, the
 * is_transport string and transport_fee. It implements Parcelable, but the parcel carries only the
 * id and the six strings. The two floats, is_transport and is_rest are not written, so a copy
 * rebuilt through CREATOR has them at 0, null and false.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:社区门店
 */
public class DepotData implements Parcelable {
    private String address;
    private String distance;
    private int id;
    private String name;
    private String tag;
    private String title;
    private String contact_way;
    private float free_delivery_fee;//免费配送条件
    /**
     * Held as a String, not a boolean, so callers compare its text rather than test a flag.
     */
    private String is_transport;// 是否可以配送
    private float transport_fee;//配送费
    private boolean is_rest;

    /**
     * The getter reuses the field name; the setter is setIs_rest.
     */
    public boolean is_rest() {
        return is_rest;
    }

    public String getIs_transport() {
        return is_transport;
    }

    public void setIs_transport(String is_transport) {
        this.is_transport = is_transport;
    }

    public void setIs_rest(boolean is_rest) {
        this.is_rest = is_rest;
    }

    public DepotData() {
    }

    /**
     * Reads id first as an int, then title, name, address, distance, tag and contact_way as
     * strings, matching writeToParcel. Reordering either side assigns every later value to the
     * wrong field.
     */
    protected DepotData(Parcel in) {
        id = in.readInt();
        title = in.readString();
        name = in.readString();
        address = in.readString();
        distance = in.readString();
        tag = in.readString();
        contact_way = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances, and newArray returns an array of nulls.
     */
    public static final Creator<DepotData> CREATOR = new Creator<DepotData>() {
        @Override
        public DepotData createFromParcel(Parcel in) {
            return new DepotData(in);
        }

        @Override
        public DepotData[] newArray(int size) {
            return new DepotData[size];
        }
    };

    public float getFree_delivery_fee() {
        return free_delivery_fee;
    }

    public void setFree_delivery_fee(float free_delivery_fee) {
        this.free_delivery_fee = free_delivery_fee;
    }

    public float getTransport_fee() {
        return transport_fee;
    }

    public void setTransport_fee(float transport_fee) {
        this.transport_fee = transport_fee;
    }

    public String getContact_way() {
        return contact_way;
    }

    public void setContact_way(String contact_way) {
        this.contact_way = contact_way;
    }

    public String getAddress() {
        return address;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor; a field added here must be read back at the same
        // position there.
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(distance);
        dest.writeString(tag);
        dest.writeString(contact_way);
    }
}
