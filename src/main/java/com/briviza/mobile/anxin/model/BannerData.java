/*
 * Carries one banner entry, an int id with banner and href strings, and implements Parcelable so
 * it can be passed between Android components.
 */
package com.briviza.mobile.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerData implements Parcelable {
    private int id;
    private String banner;
    private String href;

    public BannerData() {
    }

    /**
     * Reads id, banner and href in that order, which must match the write order in writeToParcel
     * or the later fields receive the wrong values.
     */
    protected BannerData(Parcel in) {
        id = in.readInt();
        banner = in.readString();
        href = in.readString();
    }

    public static final Creator<BannerData> CREATOR = new Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel in) {
            return new BannerData(in);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };

    public String getBanner() {
        return banner;
    }

    public String getHref() {
        return href;
    }

    public int getId() {
        return id;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the int first and the two strings after; any new field needs a matching read at the
     * same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(banner);
        dest.writeString(href);
    }
}
