/*
 * Pairs two nested records, each held as strings: a coupon with num and text, and a points record
 * with continuous_sign_days and integral, for example "1" and "10".
 */
package com.synolio.anxin.model;

public class PointCoupon {

	private CouponNodeData coupon;
	private PointNodeData integral;

	public CouponNodeData getCoupon() {
		return coupon;
	}

	public PointNodeData getIntegral() {
		return integral;
	}

	public void setCoupon(CouponNodeData coupon) {
		this.coupon = coupon;
	}

	public void setIntegral(PointNodeData integral) {
		this.integral = integral;
	}

	/**
	 * This is a non-static inner class, so code that creates one needs an enclosing PointCoupon
	 * instance; the same holds for PointNodeData.
	 */
	public class CouponNodeData {

		private String num;
		private String text;

		public String getNum() {
			return num;
		}

		public String getText() {
			return text;
		}

		public void setNum(String num) {
			this.num = num;
		}

		public void setText(String text) {
			this.text = text;
		}

	}

	public class PointNodeData {

		private String continuous_sign_days; // "1",
		private String integral; // "10"

		public String getContinuous_sign_days() {
			return continuous_sign_days;
		}

		public String getIntegral() {
			return integral;
		}

		public void setContinuous_sign_days(String continuous_sign_days) {
			this.continuous_sign_days = continuous_sign_days;
		}

		public void setIntegral(String integral) {
			this.integral = integral;
		}
	}
}
