/*
 * Holds one repair request: id, description text, a list of image strings, a status string, the
 * publisher and operator ids, the operator name and the add time. It is Parcelable, writing and
 * reading its fields in the same order, and offers isDoing, isDone and isWait to test the status
 * against three literal values.
 */
package com.briviza.mobile.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class RepairData implements Parcelable {
    private int id;
    private String text;
    /**
     * Parcelled with writeStringList and rebuilt with createStringArrayList, so after a round trip
     * the list is an ArrayList, and a null list reads back as null.
     */
    private List<String> images;
    private String status; // doing done wait
    private int publish_uid; // 报修者id
    private int op_id; // 维修者id
    private String op_name;
    private String add_time;

    public RepairData() {
    }

    /**
     * The order here is int, string, string list, string, int, int, string, string, and it must
     * match writeToParcel exactly.
     */
    protected RepairData(Parcel in) {
        id = in.readInt();
        text = in.readString();
        images = in.createStringArrayList();
        status = in.readString();
        publish_uid = in.readInt();
        op_id = in.readInt();
        op_name = in.readString();
        add_time = in.readString();
    }

    public static final Creator<RepairData> CREATOR = new Creator<RepairData>() {
        @Override
        public RepairData createFromParcel(Parcel in) {
            return new RepairData(in);
        }

        @Override
        public RepairData[] newArray(int size) {
            return new RepairData[size];
        }
    };

    public String getAdd_time() {
        return add_time;
    }

    public int getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public int getOp_id() {
        return op_id;
    }

    public String getOp_name() {
        return op_name;
    }

    public int getPublish_uid() {
        return publish_uid;
    }

    public String getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    /**
     * TextUtils.equals treats two nulls as equal and one null as unequal, so with a null status
     * all three checks return false; matching is case sensitive.
     */
    public boolean isDoing() {
        return TextUtils.equals(status, "doing");
    }

    public boolean isDone() {
        return TextUtils.equals(status, "done");
    }

    public boolean isWait() {
        return TextUtils.equals(status, "wait");
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setOp_id(int op_id) {
        this.op_id = op_id;
    }

    public void setOp_name(String op_name) {
        this.op_name = op_name;
    }

    public void setPublish_uid(int publish_uid) {
        this.publish_uid = publish_uid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeStringList(images);
        dest.writeString(status);
        dest.writeInt(publish_uid);
        dest.writeInt(op_id);
        dest.writeString(op_name);
        dest.writeString(add_time);
    }
}
