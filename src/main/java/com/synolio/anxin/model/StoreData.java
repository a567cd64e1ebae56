/*
 * Holds one store's listing and booking details, such as name, tags, address, price, distance,
 * image, room options and arrival-time choices, and implements Parcelable so it can move between
 * Android components. The nested lists of BookRoomData and BookArriveTime are flattened through
 * those types' own CREATORs. writeToParcel and the Parcel constructor share one fixed field order.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class StoreData implements Parcelable {

    private int id;
    private String name;
    /**
     * tag is written with writeStringList and rebuilt with createStringArrayList.
     */
    private List<String> tag;
    private String address;
    private int reserve_count;
    private float price;
    private String distance;
    private String city;
    private boolean is_min;
    private String img;
    private String reserve_remark;
    /**
     * room_info and arrival_info are typed lists, written one element at a time through each
     * element type's parcel methods.
     */
    private List<BookRoomData> room_info;
    private List<BookArriveTime> arrival_info;
    private int max_month;
    /**
     * max_date is a long and is the last value parcelled, after max_month.
     */
    private long max_date;

    /**
     * The empty constructor leaves lists and strings null and numbers at zero.
     */
    public StoreData(){}


    public String getAddress() {
        return address;
    }

    public List<BookArriveTime> getArrival_info() {
        return arrival_info;
    }

    public String getCity() {
        return city;
    }

    public String getDistance() {
        return distance;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public long getMax_date() {
        return max_date;
    }

    public int getMax_month() {
        return max_month;
    }

    public String getName() {
        return name;
    }

    public float getPrice() {
        return price;
    }

    public int getReserve_count() {
        return reserve_count;
    }

    public String getReserve_remark() {
        return reserve_remark;
    }

    public List<BookRoomData> getRoom_info() {
        return room_info;
    }

    public List<String> getTag() {
        return tag;
    }

    public boolean is_min() {
        return is_min;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArrival_info(List<BookArriveTime> arrival_info) {
        this.arrival_info = arrival_info;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIs_min(boolean is_min) {
        this.is_min = is_min;
    }

    public void setMax_date(long max_date) {
        this.max_date = max_date;
    }

    public void setMax_month(int max_month) {
        this.max_month = max_month;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setReserve_count(int reserve_count) {
        this.reserve_count = reserve_count;
    }

    public void setReserve_remark(String reserve_remark) {
        this.reserve_remark = reserve_remark;
    }

    public void setRoom_info(List<BookRoomData> room_info) {
        this.room_info = room_info;
    }

    public void setTag(List<String> tag) {
        this.tag = tag;
    }


    /**
     * Reads fields in the same sequence writeToParcel uses. A Parcel is positional, so reordering
     * only one of the two methods corrupts every value after the change.
     */
    protected StoreData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        // createStringArrayList returns null when a null list was written, so tag can still be
        // null after unparcelling.
        tag = in.createStringArrayList();
        address = in.readString();
        reserve_count = in.readInt();
        price = in.readFloat();
        distance = in.readString();
        city = in.readString();
        is_min = in.readByte() != 0;
        img = in.readString();
        reserve_remark = in.readString();
        // Each element is rebuilt through BookRoomData.CREATOR, in the order writeTypedList wrote
        // them.
        room_info = in.createTypedArrayList(BookRoomData.CREATOR);
        arrival_info = in.createTypedArrayList(BookArriveTime.CREATOR);
        max_month = in.readInt();
        max_date = in.readLong();
    }

    /**
     * Android finds CREATOR by name to recreate StoreData objects and arrays.
     */
    public static final Creator<StoreData> CREATOR = new Creator<StoreData>() {
        @Override
        public StoreData createFromParcel(Parcel in) {
            return new StoreData(in);
        }

        @Override
        public StoreData[] newArray(int size) {
            return new StoreData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeStringList(tag);
        dest.writeString(address);
        dest.writeInt(reserve_count);
        dest.writeFloat(price);
        dest.writeString(distance);
        dest.writeString(city);
        dest.writeByte((byte) (is_min ? 1 : 0));
        dest.writeString(img);
        dest.writeString(reserve_remark);
        // writeTypedList writes a count and then each element; a null list is recorded so that
        // createTypedArrayList returns null for it.
        dest.writeTypedList(room_info);
        dest.writeTypedList(arrival_info);
        dest.writeInt(max_month);
        dest.writeLong(max_date);
    }
}
