/*
 * Carries a banner or advert image as id, image URL and a JumpData. It serialises them to a Parcel
 * in that order, and the protected constructor reads them back in the same order. The URL has a
 * setter but no getter of its own: callers read it through getImageURL.
 */
package com.synolio.anxin.model;

import android.os.Parcel;

import com.synolio.anxin.model.iface.IImageData;

/**
 * A banner or advert image of the home and market pages, with the jump a tap opens.
 */
public class MarketImageData implements IImageData {

    private int id;
    private String img;
    private JumpData jump;

    public MarketImageData() {
    }

    protected MarketImageData(Parcel in) {
        id = in.readInt();
        img = in.readString();
        // Reads with JumpData's class loader so the nested Parcelable can be resolved. A jump
        // written as null comes back as null.
        jump = in.readParcelable(JumpData.class.getClassLoader());
    }

    public int getId() {
        return id;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }

    /**
     * The only way to read img.
     */
    @Override
    public String getImageURL() {
        return img;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(img);
        // The flags are passed on to the nested JumpData so it writes itself under the same rules.
        dest.writeParcelable(jump, flags);
    }

    /**
     * Used by Android to unparcel, calling the protected constructor.
     */
    public static final Creator<MarketImageData> CREATOR = new Creator<MarketImageData>() {
        @Override
        public MarketImageData createFromParcel(Parcel in) {
            return new MarketImageData(in);
        }

        @Override
        public MarketImageData[] newArray(int size) {
            return new MarketImageData[size];
        }
    };
}
