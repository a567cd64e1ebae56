/*
 * Carries a phone number, a full name, a prompt text, and the project, check-in and room
 * identifiers, all as strings, so they can be passed between Android components. writeToParcel
 * writes the eight strings and the Parcel constructor reads them back in the same order. CREATOR
 * rebuilds objects from that sequence. The no-argument constructor leaves every field null until
 * its setter is called.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReceiveData implements Parcelable {

	private String phone; // 手机号码
	private String full_name; // 真实姓名
	private String text; // 提示
	private String store_id; // 项目ID
	private String store_name; // 项目名称
	private String checkin_id; // 入住ID
	private String checkin_time; // 入住时间
	private String room_id; // 房间ID

	public static final Parcelable.Creator<ReceiveData> CREATOR = new Parcelable.Creator<ReceiveData>() {

		@Override
		public ReceiveData createFromParcel(Parcel source) {

			return new ReceiveData(source);
		}

		@Override
		public ReceiveData[] newArray(int size) {

			return new ReceiveData[size];
		}

	};

	public ReceiveData() {
		super();
	}

	/**
	 * The read order here must mirror writeToParcel exactly. Because all eight entries are
	 * strings, a mismatch would not fail; it would shift values into the wrong fields.
	 */
	protected ReceiveData(Parcel in) {

		this.phone = in.readString();
		this.full_name = in.readString();
		this.text = in.readString();
		this.store_id = in.readString();
		this.store_name = in.readString();
		this.checkin_id = in.readString();
		this.checkin_time = in.readString();
		this.room_id = in.readString();
	}

	@Override
	public int describeContents() {
		// None of the fields is a file descriptor, so no special content flags are reported.
		return 0;
	}

	public String getCheckin_id() {
		return checkin_id;
	}

	public String getCheckin_time() {
		return checkin_time;
	}

	public String getFull_name() {
		return full_name;
	}

	public String getPhone() {
		return phone;
	}

	public String getRoom_id() {
		return room_id;
	}

	public String getStore_id() {
		return store_id;
	}

	public String getStore_name() {
		return store_name;
	}

	public String getText() {
		return text;
	}

	public void setCheckin_id(String checkin_id) {
		this.checkin_id = checkin_id;
	}

	public void setCheckin_time(String checkin_time) {
		this.checkin_time = checkin_time;
	}

	public void setFull_name(String full_name) {
		this.full_name = full_name;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRoom_id(String room_id) {
		this.room_id = room_id;
	}

	public void setStore_id(String store_id) {
		this.store_id = store_id;
	}

	public void setStore_name(String store_name) {
		this.store_name = store_name;
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {

		// A null field is written as a null string and comes back as null.
		dest.writeString(this.phone);
		dest.writeString(this.full_name);
		dest.writeString(this.text);
		dest.writeString(this.store_id);
		dest.writeString(this.store_name);
		dest.writeString(this.checkin_id);
		dest.writeString(this.checkin_time);
		dest.writeString(this.room_id);
	}
}
