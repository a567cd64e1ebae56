/*
 * Wraps a single image URL so that IImageData consumers can read it through getImageURL. A Parcel
 * carries nothing but that one string, so the protected constructor reads back exactly the one
 * writeString.
 */
package com.synolio.anxin.model;

import android.os.Parcel;

import com.synolio.anxin.model.iface.IImageData;

/**
 * A cover image of a product, shown in the detail banner.
 */
public class GoodsImgData implements IImageData {

    private String url;

    public GoodsImgData() {
    }

    protected GoodsImgData(Parcel in) {
        url = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns the same field as getUrl, so both see the value set by setUrl.
     */
    @Override
    public String getImageURL() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only url is written; a null url is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    /**
     * CREATOR rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<GoodsImgData> CREATOR = new Creator<GoodsImgData>() {
        @Override
        public GoodsImgData createFromParcel(Parcel in) {
            return new GoodsImgData(in);
        }

        @Override
        public GoodsImgData[] newArray(int size) {
            return new GoodsImgData[size];
        }
    };
}
