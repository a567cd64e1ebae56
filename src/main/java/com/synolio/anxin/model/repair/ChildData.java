/*
 * Leaf node of a type tree, holding only a String id and name. It is Parcelable, so it can be put
 * into an Intent or Bundle and rebuilt on the other side.
 */
package com.synolio.anxin.model.repair;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A fault type, the last level of the repair type tree; passed to FaultDescriptionActivity.
 */
public class ChildData implements Parcelable {

    private String id;
    private String name;

    public ChildData() {
    }

    /**
     * Reads id and then name, matching writeToParcel. Swapping the order on either side would
     * silently swap the two values.
     */
    protected ChildData(Parcel in) {
        id = in.readString();
        name = in.readString();
    }

    public static final Creator<ChildData> CREATOR = new Creator<ChildData>() {
        @Override
        public ChildData createFromParcel(Parcel in) {
            return new ChildData(in);
        }

        @Override
        public ChildData[] newArray(int size) {
            return new ChildData[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
