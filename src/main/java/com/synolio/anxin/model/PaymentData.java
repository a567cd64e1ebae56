/*
 * Describes one payment record: its fee type and subject, amounts kept as strings, period and time
 * labels, trade number, payment method, operator and remark. As a Parcelable it writes fourteen
 * strings in writeToParcel and reads them back in the same order in the Parcel constructor, so
 * those two lists must stay aligned. getMoney is the only member that interprets data: it turns
 * real_money into a number.
 */
package com.synolio.anxin.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentData implements Parcelable {

	private String type; // 费用类型：Rent：房租；Deposit：已缴押金；RefundDeposit：已退押金；Heating：供暖；
	private String subject_id; // 费用科目ID
	private String subject_name; // 费用科目名称
	/**
	 * The amounts are strings, so nothing here does arithmetic on them; only real_money is ever
	 * parsed, and only by getMoney.
	 */
	private String pay_money; // 支付金额
	private String reduction_money; // 优惠金额（需要减去）
	private String month;
	private String week;
	private String time; // 收租时间
	private String out_trade_no;
	private String pay_name; // 支付方式名称
	private String pay_time; // 支付时间
	private String op_name; // 操作人
	private String remark; // 备注
	private String real_money; // 实际金额
	
	public static final Parcelable.Creator<PaymentData> CREATOR = new Parcelable.Creator<PaymentData>() {

		@Override
		public PaymentData createFromParcel(Parcel source) {

			return new PaymentData(source);
		}

		@Override
		public PaymentData[] newArray(int size) {

			return new PaymentData[size];
		}

	};
	
	public PaymentData() {
		super();
	}

	/**
	 * Values are read by position. Because every entry is a string, swapping two readString calls
	 * raises no error and silently puts values into the wrong fields.
	 */
	protected PaymentData(Parcel in) {
		
		this.type = in.readString();
		this.subject_id = in.readString();
		this.subject_name = in.readString();
		this.pay_money = in.readString();
		this.reduction_money = in.readString();
		this.month = in.readString();
		this.week = in.readString();
		this.time = in.readString();
		this.out_trade_no = in.readString();
		this.pay_name = in.readString();
		this.pay_time = in.readString();
		this.op_name = in.readString();
		this.remark = in.readString();
		this.real_money = in.readString();
	}
	
	@Override
	public int describeContents() {

		return 0;
	}

	/**
	 * Returns real_money as a double, or 0 when it is null or cannot be parsed. For example,
	 * "12.50" gives 12.5, while "abc" or an empty string gives 0 after the stack trace is printed.
	 * pay_money and reduction_money are not used.
	 */
	public double getMoney() {

		double money = 0;

		try {
			if (real_money != null) money = Double.valueOf(real_money);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		return money;
	}

	public String getMonth() {

		return month;
	}

	public String getOp_name() {

		return op_name;
	}

	public String getOut_trade_no() {

		return out_trade_no;
	}

	public String getPay_money() {

		return pay_money;
	}

	public String getPay_name() {

		return pay_name;
	}

	public String getPay_time() {

		return pay_time;
	}

	public String getReal_money() {

		return real_money;
	}

	public String getReduction_money() {

		return reduction_money;
	}

	public String getRemark() {

		return remark;
	}

	public String getSubject_id() {

		return subject_id;
	}

	public String getSubject_name() {

		return subject_name;
	}

	public String getTime() {

		return time;
	}

	public String getType() {

		return type;
	}

	public String getWeek() {

		return week;
	}

	public void setMonth(String month) {

		this.month = month;
	}

	public void setOp_name(String op_name) {

		this.op_name = op_name;
	}

	public void setOut_trade_no(String out_trade_no) {

		this.out_trade_no = out_trade_no;
	}

	public void setPay_money(String pay_money) {

		this.pay_money = pay_money;
	}

	public void setPay_name(String pay_name) {

		this.pay_name = pay_name;
	}

	public void setPay_time(String pay_time) {

		this.pay_time = pay_time;
	}

	public void setReal_money(String real_money) {

		this.real_money = real_money;
	}

	public void setReduction_money(String reduction_money) {

		this.reduction_money = reduction_money;
	}

	public void setRemark(String remark) {

		this.remark = remark;
	}

	public void setSubject_id(String subject_id) {

		this.subject_id = subject_id;
	}

	public void setSubject_name(String subject_name) {

		this.subject_name = subject_name;
	}

	public void setTime(String time) {

		this.time = time;
	}

	public void setType(String type) {

		this.type = type;
	}

	public void setWeek(String week) {

		this.week = week;
	}
	
	/**
	 * Null strings are accepted: writeString records them so that readString returns null again.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		
		dest.writeString(type);
		dest.writeString(subject_id);
		dest.writeString(subject_name);
		dest.writeString(pay_money);
		dest.writeString(reduction_money);
		dest.writeString(month);
		dest.writeString(week);
		dest.writeString(time);
		dest.writeString(out_trade_no);
		dest.writeString(pay_name);
		dest.writeString(pay_time);
		dest.writeString(op_name);
		dest.writeString(remark);
		dest.writeString(real_money);
	}
}
