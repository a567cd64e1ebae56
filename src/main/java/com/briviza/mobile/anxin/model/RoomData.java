/*
 * Holds one room entry with a check-in id, a room id, text and a time string in chekcin_time, and
 * implements Parcelable so it can be passed between Android components; toString prints all four
 * fields.
 */
package com.briviza.mobile.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomData implements Parcelable {
    private int checkin_id;
    private int room_id;
    private String text;
    private String chekcin_time;

    public RoomData() {
    }

    /**
     * Reads two ints and then two strings, the same order writeToParcel uses; reordering either
     * side swaps checkin_id and room_id without raising any error.
     */
    protected RoomData(Parcel in) {
        checkin_id = in.readInt();
        room_id = in.readInt();
        text = in.readString();
        chekcin_time = in.readString();
    }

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

    public int getCheckin_id() {
        return checkin_id;
    }

    public String getChekcin_time() {
        return chekcin_time;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getText() {
        return text;
    }

    public void setCheckin_id(int checkin_id) {
        this.checkin_id = checkin_id;
    }

    public void setChekcin_time(String chekcin_time) {
        this.chekcin_time = chekcin_time;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Wraps the two string fields in single quotes and leaves the ints bare, giving for example
     * RoomData{checkin_id=3, room_id=12, text='A', chekcin_time='t'}; a null string prints as
     * 'null'.
     */
    @Override
    public String toString() {
        return "RoomData{" +
                "checkin_id=" + checkin_id +
                ", room_id=" + room_id +
                ", text='" + text + '\'' +
                ", chekcin_time='" + chekcin_time + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkin_id);
        dest.writeInt(room_id);
        dest.writeString(text);
        dest.writeString(chekcin_time);
    }
}
