/*
 * Parcelable record of one arrival option, made up of a time string, a float deposit and a status
 * flag. writeToParcel writes time, then deposit, then status as a byte, and the Parcel constructor
 * reads the same three in that order, so the two must change together.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BookArriveTime implements Parcelable {

    private String time;
    private float deposit;
    private boolean status;

    public String getTime() {
        return time;
    }

    public float getDeposit() {
        return deposit;
    }

    public boolean isStatus() {
        return status;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public BookArriveTime() {

    }

    protected BookArriveTime(Parcel in) {
        time = in.readString();
        deposit = in.readFloat();
        // The flag reads back true for any non-zero byte; writeToParcel writes 1 for true and 0
        // for false.
        status = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(time);
        dest.writeFloat(deposit);
        dest.writeByte((byte) (status ? 1 : 0));
    }

    public static final Creator<BookArriveTime> CREATOR = new Creator<BookArriveTime>() {
        @Override
        public BookArriveTime createFromParcel(Parcel in) {
            return new BookArriveTime(in);
        }

        @Override
        public BookArriveTime[] newArray(int size) {
            return new BookArriveTime[size];
        }
    };
}
