/*
 * Groups payment records under a numeric id and a name. setList stores the list reference it is
 * given, and the list stays null until setList is called.
 */
package com.synolio.anxin.model;

import java.util.List;

public class PayGroupData {

	private int group_id;
	private String group_name;
	private List<PaymentData> list;

	public int getGroup_id() {
		return group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public List<PaymentData> getList() {
		return list;
	}

	public void setGroup_id(int group_id) {
		this.group_id = group_id;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

	public void setList(List<PaymentData> list) {
		this.list = list;
	}
}
