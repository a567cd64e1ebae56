/*
 * Carries a category id and name across a Parcel. The constructor must read the fields in the
 * order writeToParcel writes them, id then name; otherwise the values land in the wrong fields.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A deals category, one tab of the daily deals screen; passed to its fragment as a Parcelable.
 */
public class CategoryData implements Parcelable {

    private int id;
    private String name;

    public CategoryData() {
    }

    protected CategoryData(Parcel in) {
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

    @Override
    public int describeContents() {
        // Zero: the parcel holds only an int and a String, no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }

    /**
     * The static CREATOR is what Android looks up to rebuild the object from a Parcel; it goes
     * through the protected constructor.
     */
    public static final Creator<CategoryData> CREATOR = new Creator<CategoryData>() {
        @Override
        public CategoryData createFromParcel(Parcel in) {
            return new CategoryData(in);
        }

        @Override
        public CategoryData[] newArray(int size) {
            // Gives an array of the requested size with all slots null.
            return new CategoryData[size];
        }
    };
}
