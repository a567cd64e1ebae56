/*
 * Carries a market tab's id and name across a Parcel. writeToParcel and the protected constructor
 * must keep the same order, id then name; a mismatch would put the wrong value in each field.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A market category tab; passed to its fragment as a Parcelable.
 */
public class MarketNavData implements Parcelable {

    private int id;
    private String name;

    public MarketNavData() {
    }

    protected MarketNavData(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Zero, since nothing but an int and a String is written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * Static CREATOR needed by Parcelable; it rebuilds instances through the protected constructor
     * and makes arrays of null slots.
     */
    public static final Creator<MarketNavData> CREATOR = new Creator<MarketNavData>() {
        @Override
        public MarketNavData createFromParcel(Parcel in) {
            return new MarketNavData(in);
        }

        @Override
        public MarketNavData[] newArray(int size) {
            return new MarketNavData[size];
        }
    };
}
