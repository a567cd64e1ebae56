/*
 * Holds a person's face_img, nickname and praise and say counts, together with that person's list
 * of QuanData posts. It only stores and returns values and keeps no derived state.
 */
package com.synolio.anxin.model;

import java.util.List;

public class PersonQuanData {

	private String face_img;
	private String nickname;
	private int praise_num;
	private int say_num;
	private List<QuanData> content;

	public List<QuanData> getContent() {
		return content;
	}

	public String getFace_img() {
		return face_img;
	}

	public String getNickname() {
		return nickname;
	}

	public int getPraise_num() {
		return praise_num;
	}

	public int getSay_num() {
		return say_num;
	}

	public void setContent(List<QuanData> content) {
		this.content = content;
	}

	public void setFace_img(String face_img) {
		this.face_img = face_img;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPraise_num(int praise_num) {
		this.praise_num = praise_num;
	}

	public void setSay_num(int say_num) {
		this.say_num = say_num;
	}
}
