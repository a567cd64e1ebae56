/*
 * Parcelable pair of a file name and a file path for one attachment. writeToParcel writes the name
 * and then the path, and the Parcel constructor that CREATOR calls reads them back in that same
 * order.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AttachData implements Parcelable {

    private String file_name;
    private String file_path;

    public AttachData() {

    }

    /**
     * Either string comes back null if it was null when written, because readString mirrors
     * writeString's null marker.
     */
    protected AttachData(Parcel in) {
        file_name = in.readString();
        file_path = in.readString();
    }

    public static final Creator<AttachData> CREATOR = new Creator<AttachData>() {
        @Override
        public AttachData createFromParcel(Parcel in) {
            return new AttachData(in);
        }

        @Override
        public AttachData[] newArray(int size) {
            return new AttachData[size];
        }
    };

    public String getFile_name() {
        return file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file_name);
        dest.writeString(file_path);
    }
}
