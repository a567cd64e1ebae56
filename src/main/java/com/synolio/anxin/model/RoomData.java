/*
 * Holds one room check-in record and lets it move between Android components as a Parcelable.
 * Plain getters and setters expose the fields. writeToParcel flattens them in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so the two
 * must always be changed together.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 房间数据
 */

public class RoomData implements Parcelable {

    private int checkin_id;

    private int room_id;
    private String text;

    private String full_name;
    private int store_id;
    private String store_name;
    private String checkin_time;

    private String room_no;
    private String bed_id;


    public RoomData() {
    }

    /**
     * Builds a record with only a check-in id and display text; every other field keeps its Java
     * default of 0, null or false.
     */
    public RoomData(int checkin_id, String text) {
        this.checkin_id = checkin_id;
        this.text = text;
    }

    /**
     * Although bed_no and is_single are declared after the constructors, both parcel methods still
     * write and read them, as the last two values.
     */
    private String bed_no;
    private boolean is_single;

    public String getBed_id() {
        return bed_id;
    }

    public String getBed_no() {
        return bed_no;
    }

    public int getCheckin_id() {
        return checkin_id;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    public String getFull_name() {
        return full_name;
    }

    public boolean getIs_single() {
        return is_single;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getRoom_no() {
        return room_no;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getText() {
        return text;
    }

    public void setBed_id(String bed_id) {
        this.bed_id = bed_id;
    }

    public void setBed_no(String bed_no) {
        this.bed_no = bed_no;
    }

    public void setCheckin_id(int checkin_id) {
        this.checkin_id = checkin_id;
    }

    public void setCheckin_time(String checkin_time) {
        this.checkin_time = checkin_time;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setIs_single(boolean is_single) {
        this.is_single = is_single;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setRoom_no(String room_no) {
        this.room_no = room_no;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setText(String text) {
        this.text = text;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: three ints and seven strings
     * interleaved, then one byte. A Parcel carries no field names, so a change in order or type
     * shifts every later value.
     */
    protected RoomData(Parcel in) {
        checkin_id = in.readInt();
        room_id = in.readInt();
        text = in.readString();
        full_name = in.readString();
        store_id = in.readInt();
        store_name = in.readString();
        checkin_time = in.readString();
        room_no = in.readString();
        bed_id = in.readString();
        bed_no = in.readString();
        // A boolean travels as one byte, and any nonzero byte reads as true, matching the 1 or 0
        // that writeToParcel writes.
        is_single = in.readByte() != 0;
    }

    /**
     * Android rebuilds RoomData objects and arrays from a Parcel through a public static field
     * named CREATOR.
     */
    public static final Creator<RoomData> CREATOR = new Creator<RoomData>() {
        @Override
        public RoomData createFromParcel(Parcel in) {
            return new RoomData(in);
        }

        @Override
        public RoomData[] newArray(int size) {
            return new RoomData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel layout, and the Parcel constructor must read the same
        // sequence.
        dest.writeInt(checkin_id);
        dest.writeInt(room_id);
        dest.writeString(text);
        dest.writeString(full_name);
        dest.writeInt(store_id);
        dest.writeString(store_name);
        dest.writeString(checkin_time);
        dest.writeString(room_no);
        dest.writeString(bed_id);
        dest.writeString(bed_no);
        dest.writeByte((byte) (is_single ? 1 : 0));
    }
}
