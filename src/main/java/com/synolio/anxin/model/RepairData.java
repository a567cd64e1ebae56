/*
 * Represents a repair request with its text, image list, status, operator, publisher, time and bed
 * info, and is Parcelable so it can be passed between components. writeToParcel and the Parcel
 * constructor handle ten values in one fixed order, mixing ints, strings and a string list, so the
 * two must change together. The isWait, isDoing and isDone helpers test the status string so that
 * callers do not compare literals.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class RepairData implements Parcelable {

	/**
	"id"					// 报修ID
	"text"					// 报修字
	"images"				// 所传图片
	"status"				// 是否等待维修，有的字段值：wait	等待维修，doing	维修中，undo	无法处理，done已处理维修
	"op_id"					// 操作人ID
	"op_name"				// 操作人
	"publish_uid"			// 上传人用户ID
	"publish_name"			// 上传人名称
	"add_time"				// 报修时间
	"bed_info"				// 床编
	 */
	
	private int id;
	private String text;
	/**
	 * Written with writeStringList and read back with createStringArrayList, so a null list comes
	 * back null and any other list comes back as a new ArrayList holding the same strings.
	 */
	private List<String> images;
	/**
	 * The helpers compare this against "wait", "doing" and "done". "undo" has no helper, so a
	 * record in that state returns false from all three.
	 */
	private String status;
	private int op_id;
	private String op_name;
	private int publish_uid;
	private String publish_name;
	private String add_time;
	private String bed_info;
	
	public static final Parcelable.Creator<RepairData> CREATOR = new Parcelable.Creator<RepairData>() {
		@Override
		public RepairData createFromParcel(Parcel source) {
			return new RepairData(source);
		}

		@Override
		public RepairData[] newArray(int size) {
			return new RepairData[size];
		}
	};
	
	public RepairData() {
		super();
	}

	protected RepairData(Parcel in) {
		// A Parcel has no field markers. Reading an int where a string was written would misread
		// every later value, so this order must match writeToParcel.
		this.id = in.readInt();
		this.text = in.readString();
		this.images = in.createStringArrayList();
		this.status = in.readString();
		this.op_id = in.readInt();
		this.op_name = in.readString();
		this.publish_uid = in.readInt();
		this.publish_name = in.readString();
		this.add_time = in.readString();
		this.bed_info = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	public String getAdd_time() {
		return add_time;
	}

	public String getBed_info() {
		return bed_info;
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

	public String getPublish_name() {
		return publish_name;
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
	 * TextUtils.equals treats two nulls as equal and a single null as unequal, so a null status
	 * makes all three helpers return false instead of throwing.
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

	public void setBed_info(String bed_info) {
		this.bed_info = bed_info;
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

	public void setPublish_name(String publish_name) {
		this.publish_name = publish_name;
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
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.id);
		dest.writeString(this.text);
		dest.writeStringList(this.images);
		dest.writeString(this.status);
		dest.writeInt(this.op_id);
		dest.writeString(this.op_name);
		dest.writeInt(this.publish_uid);
		dest.writeString(this.publish_name);
		dest.writeString(this.add_time);
		dest.writeString(this.bed_info);
	}
}
