/*
 * Carries four long values (a day count, a check-in time, a check-out time and a maximum date)
 * between Android components as a Parcelable, with no logic beyond the accessors.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description:登记时间，签到天数，退房时间
 */
public class CheckTime implements Parcelable{

    private long checkinDays; //签到天数
    private long checkinTime; //登记时间
    private long checkOutTime; //退房时间
    private long max_date;//最大签到时间

    public CheckTime() {
    }

    /**
     * Reads the four longs in the same order writeToParcel writes them. All four fields travel, so
     * a round trip gives an equal copy.
     */
    protected CheckTime(Parcel in) {
        checkinDays = in.readLong();
        checkinTime = in.readLong();
        checkOutTime = in.readLong();
        max_date = in.readLong();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel.
     */
    public static final Creator<CheckTime> CREATOR = new Creator<CheckTime>() {
        @Override
        public CheckTime createFromParcel(Parcel in) {
            return new CheckTime(in);
        }

        @Override
        public CheckTime[] newArray(int size) {
            return new CheckTime[size];
        }
    };

    public long getCheckOutTime() {
        return checkOutTime;
    }

    public long getCheckinDays() {
        return checkinDays;
    }

    public long getCheckinTime() {
        return checkinTime;
    }

    public long getMax_date() {
        return max_date;
    }

    public void setCheckOutTime(long checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public void setCheckinDays(long checkinDays) {
        this.checkinDays = checkinDays;
    }

    public void setCheckinTime(long checkinTime) {
        this.checkinTime = checkinTime;
    }

    public void setMax_date(long max_date) {
        this.max_date = max_date;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is checkinDays, checkinTime, checkOutTime, max_date; keep it in step with the
        // Parcel constructor.
        dest.writeLong(checkinDays);
        dest.writeLong(checkinTime);
        dest.writeLong(checkOutTime);
        dest.writeLong(max_date);
    }
}
