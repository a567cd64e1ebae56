/*
 * Plain holder for a pending payment order: an order number, the payment option data, the amount
 * still to pay as a float and a save time as an int. Each accessor reads or writes a single field.
 */
package com.synolio.anxin.model;

public class PayOrderData {

	private String order_sn; // 支付编号
	private ActionData pay; // 订单支付方式Object类型按排序返回
	private float pay_fee; // 待支付金额
	private int save_time; // 结账后保存时间

	public String getOrder_sn() {
		return order_sn;
	}

	public ActionData getPay() {
		return pay;
	}

	public float getPay_fee() {
		return pay_fee;
	}

	public int getSave_time() {
		return save_time;
	}

	public void setOrder_sn(String order_sn) {
		this.order_sn = order_sn;
	}

	public void setPay(ActionData pay) {
		this.pay = pay;
	}

	public void setPay_fee(float pay_fee) {
		this.pay_fee = pay_fee;
	}

	public void setSave_time(int save_time) {
		this.save_time = save_time;
	}
}
