/*
 * Gives the fee categories int codes from 0 to 9, with 0 standing for all fees, so callers pass
 * plain ints.
 */
package com.synolio.anxin.model;

public class PayType {

	/**
	 * Declares no elements and no meta-annotations, so on its own it restricts nothing.
	 */
	public @interface PaymentType {}

	public static final int ALL_FEE = 0;
	public static final int ROOM_FEE = 1;
	public static final int COLD_WATER_FEE = 2;
	public static final int HOT_WATER_FEE = 3;
	public static final int ELECTRIC_FEE = 4;
	public static final int INTERNET_FEE = 5;
	public static final int COMPENSATION_FEE = 6;
	public static final int DEPOSIT_FEE = 7;
	public static final int AIR_CONDITIONER_FEE = 8;
	public static final int HEATING_FEE = 9;
}
