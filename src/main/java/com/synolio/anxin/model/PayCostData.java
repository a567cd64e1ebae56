/*
 * Holds one charge item for a check-in, with its subject, amount, cycle type and count, paid and
 * deleted flags and two times, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same eleven fields in the same order with
 * the same primitive types, because a Parcel is read back purely by position. CREATOR is what the
 * platform calls to rebuild single instances and arrays.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PayCostData implements Parcelable {

	private String id; // 消费记录ID
	private String checkin_id; // 入住ID
	private String subject_id; // 费用科目ID
	private String subject_name; // 费用科目名称
	/**
	 * The amount is kept as a float, so it travels through the Parcel at float precision, and a
	 * value such as 0.1 is not stored exactly.
	 */
	private float money; // 费用
	private String type; // 费用循环方式：Monthly：月付；Quarterly：季付；
	// Semiannual：半年付；Annual：年付
	private int cycle; // 多少个周期（月/季/半年/年）
	private boolean isPay;
	private boolean isDelete;
	private String pay_time; // 最后一次付款时间
	private String add_time;

	public static final Parcelable.Creator<PayCostData> CREATOR = new Parcelable.Creator<PayCostData>() {

		@Override
		public PayCostData createFromParcel(Parcel source) {

			return new PayCostData(source);
		}

		@Override
		public PayCostData[] newArray(int size) {

			return new PayCostData[size];
		}

	};

	public PayCostData() {
		super();
	}

	protected PayCostData(Parcel in) {

		this.id = in.readString();
		this.checkin_id = in.readString();
		this.subject_id = in.readString();
		this.subject_name = in.readString();
		this.money = in.readFloat();
		this.type = in.readString();
		this.cycle = in.readInt();
		// Each boolean travels as one byte, and any nonzero byte reads back as true, which matches
		// the 1 or 0 that writeToParcel writes.
		this.isPay = in.readByte() != 0;
		this.isDelete = in.readByte() != 0;
		this.pay_time = in.readString();
		this.add_time = in.readString();
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getCheckin_id() {
		return checkin_id;
	}

	public int getCycle() {
		return cycle;
	}

	public String getId() {
		return id;
	}

	public float getMoney() {
		return money;
	}

	public String getPay_time() {
		return pay_time;
	}

	public String getSubject_id() {
		return subject_id;
	}

	public String getSubject_name() {
		return subject_name;
	}

	public String getType() {
		return type;
	}

	public boolean isDelete() {
		return isDelete;
	}

	public boolean isPay() {
		return isPay;
	}

	@Override
	public int describeContents() {
		// None of the fields is a file descriptor, so no content flags are reported.
		return 0;
	}

	public void setAdd_time(String add_time) {
		this.add_time = add_time;
	}

	public void setCheckin_id(String checkin_id) {
		this.checkin_id = checkin_id;
	}

	public void setCycle(int cycle) {
		this.cycle = cycle;
	}

	public void setDelete(boolean isDelete) {
		this.isDelete = isDelete;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public void setPay(boolean isPay) {
		this.isPay = isPay;
	}

	public void setPay_time(String pay_time) {
		this.pay_time = pay_time;
	}

	public void setSubject_id(String subject_id) {
		this.subject_id = subject_id;
	}

	public void setSubject_name(String subject_name) {
		this.subject_name = subject_name;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.checkin_id);
		dest.writeString(this.subject_id);
		dest.writeString(this.subject_name);
		dest.writeFloat(this.money);
		dest.writeString(this.type);
		dest.writeInt(this.cycle);
		dest.writeByte((byte) (isPay ? 1 : 0));
		dest.writeByte((byte) (isDelete ? 1 : 0));
		dest.writeString(this.pay_time);
		dest.writeString(this.add_time);
	}
}
