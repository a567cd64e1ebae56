/*
 * Parcelable description of one room option: an id, a name, two float prices, a bed count and an
 * is_live flag. BookData keeps one as its chosen room and reads getBed_count through it.
 * writeToParcel and the Parcel constructor handle the six fields in declaration order, with
 * is_live sent as a byte.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookRoomData implements Parcelable {

    private int id;
    private String name;
    private float day_price;
    /**
     * day_30_price is stored independently of day_price; this class does not compute one from the
     * other.
     */
    private float day_30_price;
    private int bed_count;
    private boolean is_live;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public float getDay_price() {
        return day_price;
    }

    public float getDay_30_price() {
        return day_30_price;
    }

    public int getBed_count() {
        return bed_count;
    }

    public boolean is_live() {
        return is_live;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDay_price(float day_price) {
        this.day_price = day_price;
    }

    public void setDay_30_price(float day_30_price) {
        this.day_30_price = day_30_price;
    }

    public void setBed_count(int bed_count) {
        this.bed_count = bed_count;
    }

    public void setIs_live(boolean is_live) {
        this.is_live = is_live;
    }

    public BookRoomData() {

    }

    /**
     * Must read exactly what writeToParcel wrote: int, string, float, float, int, byte. If the two
     * float reads were swapped, the prices would be exchanged without any error.
     */
    protected BookRoomData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        day_price = in.readFloat();
        day_30_price = in.readFloat();
        bed_count = in.readInt();
        is_live = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeFloat(day_price);
        dest.writeFloat(day_30_price);
        dest.writeInt(bed_count);
        dest.writeByte((byte) (is_live ? 1 : 0));
    }

    public static final Creator<BookRoomData> CREATOR = new Creator<BookRoomData>() {
        @Override
        public BookRoomData createFromParcel(Parcel in) {
            return new BookRoomData(in);
        }

        @Override
        public BookRoomData[] newArray(int size) {
            return new BookRoomData[size];
        }
    };
}
