/*
 * Holds one address record as plain fields with getters and setters, and lets Android pass it
 * between components as a Parcel. Values go out through writeToParcel and come back through the
 * Parcel constructor, which CREATOR calls. Both walk the fields in the same fixed order, so the
 * read side rebuilds the object correctly only while the two sequences match. The setters do no
 * checking, so any field may stay null or zero until it is set.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddressData implements Parcelable {

    private int id;
    private int province_id;
    private String province_name;
    private int city_id;
    private String city_name;
    private int district_id;
    private String district_name;
    private String address;
    private String consignee;
    private String mobile;
    private String full_address;
    /**
     * The flag travels through the parcel as one byte: true is written as 1 and false as 0, and
     * any non-zero byte reads back as true.
     */
    private boolean is_default;
    private String address_name;

    public AddressData() {

    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reordering or adding a field
     * in only one of the two methods shifts every later read, so for example a string would be
     * read where an int was written.
     */
    protected AddressData(Parcel in) {
        id = in.readInt();
        province_id = in.readInt();
        province_name = in.readString();
        city_id = in.readInt();
        city_name = in.readString();
        district_id = in.readInt();
        district_name = in.readString();
        address = in.readString();
        consignee = in.readString();
        mobile = in.readString();
        full_address = in.readString();
        is_default = in.readByte() != 0;
        address_name = in.readString();
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds instances from a
     * parcel. newArray only allocates an empty array of the requested size, for reading typed
     * arrays.
     */
    public static final Creator<AddressData> CREATOR = new Creator<AddressData>() {
        @Override
        public AddressData createFromParcel(Parcel in) {
            return new AddressData(in);
        }

        @Override
        public AddressData[] newArray(int size) {
            return new AddressData[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getAddress_name() {
        return address_name;
    }

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getConsignee() {
        return consignee;
    }

    public int getDistrict_id() {
        return district_id;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public String getFull_address() {
        return full_address;
    }

    public int getId() {
        return id;
    }

    /**
     * The boolean getter keeps the field's own name, so it pairs with setIs_default even though
     * the names do not follow the usual isX/setX form.
     */
    public boolean is_default() {
        return is_default;
    }

    public String getMobile() {
        return mobile;
    }

    public int getProvince_id() {
        return province_id;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_name(String address_name) {
        this.address_name = address_name;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setDistrict_id(int district_id) {
        this.district_id = district_id;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setProvince_id(int province_id) {
        this.province_id = province_id;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so the special-contents flag is not
     * needed.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all thirteen fields in declaration order. flags is not used, because every field is a
     * primitive or a String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(province_id);
        dest.writeString(province_name);
        dest.writeInt(city_id);
        dest.writeString(city_name);
        dest.writeInt(district_id);
        dest.writeString(district_name);
        dest.writeString(address);
        dest.writeString(consignee);
        dest.writeString(mobile);
        dest.writeString(full_address);
        dest.writeByte((byte) (is_default ? 1 : 0));
        dest.writeString(address_name);
    }
}
