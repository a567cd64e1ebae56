/*
 * Holds one announcement record as an int id plus seven text fields, with plain getters and
 * setters, and implements Parcelable so it can be passed between Android components. The Parcel
 * constructor and writeToParcel must handle the fields in the same order: id first as an int, then
 * store_id, banner, text, author, add_time, status and title as strings.
 */
package com.briviza.mobile.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AnnoucementData implements Parcelable {
    private int id;
    private String store_id;
    private String banner;
    private String text;
    private String author;
    private String add_time;
    private String status;
    private String title;

    /**
     * No-argument constructor leaves id at 0 and every string null until the setters fill them.
     */
    public AnnoucementData() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them;
     * adding, removing or reordering a field on one side without the other shifts every later
     * read.
     */
    protected AnnoucementData(Parcel in) {
        id = in.readInt();
        store_id = in.readString();
        banner = in.readString();
        text = in.readString();
        author = in.readString();
        add_time = in.readString();
        status = in.readString();
        title = in.readString();
    }

    /**
     * The Android framework finds this factory by the field name CREATOR and uses it to unparcel
     * single AnnoucementData objects and arrays of them.
     */
    public static final Creator<AnnoucementData> CREATOR = new Creator<AnnoucementData>() {
        @Override
        public AnnoucementData createFromParcel(Parcel in) {
            return new AnnoucementData(in);
        }

        @Override
        public AnnoucementData[] newArray(int size) {
            return new AnnoucementData[size];
        }
    };

    public String getAdd_time() {
        return add_time;
    }

    public String getAuthor() {
        return author;
    }

    public String getBanner() {
        return banner;
    }

    public int getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(store_id);
        dest.writeString(banner);
        dest.writeString(text);
        dest.writeString(author);
        dest.writeString(add_time);
        dest.writeString(status);
        dest.writeString(title);
    }
}
