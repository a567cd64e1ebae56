/*
 * Pairs a jump_type with a jump_value string and can be sent between Android components as a
 * Parcelable. writeToParcel writes type then value, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class JumpData implements Parcelable{
    private String jump_type;
    private String jump_value;

    public JumpData() {
    }

    /**
     * Builds a target directly in code, while the no-argument constructor leaves both strings
     * null.
     */
    public JumpData(String jump_type, String jump_value) {
        this.jump_type = jump_type;
        this.jump_value = jump_value;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public void setJump_value(String jump_value) {
        this.jump_value = jump_value;
    }

    /**
     * Reads type first and value second; swapping these would hand each field the other's text.
     */
    protected JumpData(Parcel in) {
        jump_type = in.readString();
        jump_value = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jump_type);
        dest.writeString(jump_value);
    }

    /**
     * Returns 0 because neither field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<JumpData> CREATOR = new Creator<JumpData>() {
        @Override
        public JumpData createFromParcel(Parcel in) {
            return new JumpData(in);
        }

        @Override
        public JumpData[] newArray(int size) {
            return new JumpData[size];
        }
    };
}
