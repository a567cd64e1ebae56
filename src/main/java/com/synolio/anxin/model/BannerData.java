/*
 * Models one banner entry and supplies its image address to code that works through the IImageData
 * interface; getImageURL simply returns the banner field. writeToParcel and the protected Parcel
 * constructor handle id, type, banner, href and add_time in the same order, and CREATOR calls that
 * constructor.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.synolio.anxin.model.iface.IImageData;

/**
 * Banner实体类。
 */
public class BannerData implements IImageData {

    private int id;
    private String type;
    private String banner;
    private String href;
    private String add_time;

    public BannerData() {

    }

    /**
     * Fills only banner, which is enough for getImageURL to return an image address. The other
     * string fields stay null and id stays 0.
     */
    public BannerData(String banner) {
        this.banner = banner;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getBanner() {
        return banner;
    }

    public String getHref() {
        return href;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    protected BannerData(Parcel parcel) {
        id = parcel.readInt();
        type = parcel.readString();
        banner = parcel.readString();
        href = parcel.readString();
        add_time = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(type);
        dest.writeString(banner);
        dest.writeString(href);
        dest.writeString(add_time);
    }

    public static final Parcelable.Creator<BannerData> CREATOR = new Parcelable.Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel in) {
            return new BannerData(in);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };

    @Override
    public String getImageURL() {
        return getBanner();
    }
}
