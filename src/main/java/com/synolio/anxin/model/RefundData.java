/*
 * Holds refund options: the flags canAliPay and canWeChat, a payWay string for each, and rvId. The
 * class does no checking, so a flag can be true while its payWay string is null.
 */
package com.synolio.anxin.model;

public class RefundData {

	private boolean canAliPay;
	private boolean canWeChat;
	private String payWayAliPay;
	private String payWayWeChat;
	private String rvId;

	public String getPayWayAliPay() {
		return payWayAliPay;
	}

	public String getPayWayWeChat() {
		return payWayWeChat;
	}

	public String getRvId() {
		return rvId;
	}

	public boolean isCanAliPay() {
		return canAliPay;
	}

	public boolean isCanWeChat() {
		return canWeChat;
	}

	public void setCanAliPay(boolean canAliPay) {
		this.canAliPay = canAliPay;
	}

	public void setCanWeChat(boolean canWeChat) {
		this.canWeChat = canWeChat;
	}

	public void setPayWayAliPay(String payWayAliPay) {
		this.payWayAliPay = payWayAliPay;
	}

	public void setPayWayWeChat(String payWayWeChat) {
		this.payWayWeChat = payWayWeChat;
	}

	public void setRvId(String rvId) {
		this.rvId = rvId;
	}
}
