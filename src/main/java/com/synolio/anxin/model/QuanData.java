/*
 * Models one post in a feed: its author, text, counters, top and praise flags, creation time,
 * images, comments and praises. Almost every accessor reads or writes one field. setImgs is the
 * exception: it also derives coverList from the images, so callers get a plain list of image
 * strings. coverList has no setter, so setImgs is the only place it is filled.
 */
package com.synolio.anxin.model;

import com.synolio.anxin.model.quan.CommentsData;
import com.synolio.anxin.model.quan.PraiseData;

import java.util.ArrayList;
import java.util.List;

public class QuanData {

	private int user_id; // 发布人的 uid
	private int say_id; // 说说id
	private String face_img; // 发布人头像
	private String nickname; // 昵称
	/**
	 * The counters are stored as given and never recalculated from the lists; for example, adding
	 * an entry to praise_list leaves praise_num unchanged.
	 */
	private int comment_num; // 评论数量
	private int praise_num; // 赞数量
	private String store_name; // 所属项目名称
	private boolean is_top; // 是否置顶
	private String text; // 文本内容
	private String create_time;
	private List<ThumbData> imgs;
	private List<String> coverList;
	/**
	 * Two comment lists with different element types are kept side by side, each with its own
	 * getter and setter, and nothing keeps either of them in step with comment_num.
	 */
	private List<CommentData> comment;
	private List<PraiseData> praise_list;
	private boolean is_praise;
	private List<CommentsData> comment_list;
	private int views;

	public List<CommentData> getComment() {

		return comment;
	}

	public List<CommentsData> getComment_list() {

		return comment_list;
	}

	public int getComment_num() {

		return comment_num;
	}

	public List<String> getCoverList() {
		return coverList;
	}

	public String getCreate_time() {

		return create_time;
	}

	public String getFace_img() {

		return face_img;
	}

	public List<ThumbData> getImgs() {

		return imgs;
	}

	public String getNickname() {

		return nickname;
	}

	public List<PraiseData> getPraise_list() {

		return praise_list;
	}

	public int getPraise_num() {

		return praise_num;
	}

	public int getSay_id() {

		return say_id;
	}

	public String getStore_name() {

		return store_name;
	}

	public String getText() {

		return text;
	}

	public int getUser_id() {

		return user_id;
	}

	public int getViews() {
		return views;
	}

	public boolean is_praise() {

		return is_praise;
	}

	public boolean is_top() {

		return is_top;
	}

	public void setComment(List<CommentData> comment) {

		this.comment = comment;
	}

	public void setComment_list(List<CommentsData> comment_list) {

		this.comment_list = comment_list;
	}

	public void setComment_num(int comment_num) {

		this.comment_num = comment_num;
	}

	public void setCreate_time(String create_time) {

		this.create_time = create_time;
	}

	public void setFace_img(String face_img) {

		this.face_img = face_img;
	}

	public void setImgs(List<ThumbData> imgs) {

		this.imgs = imgs;

		// When imgs is null or empty, coverList is left as it was, which is null on a fresh
		// object. Otherwise a new list replaces it, holding each thumbnail's getImg() value in
		// order, so three thumbnails give three strings.
		if ((null != imgs) && (imgs.size() > 0)) {
			coverList = new ArrayList<String>();
			for (ThumbData thumb : imgs) {
				coverList.add(thumb.getImg());
			}
		}
	}

	public void setIs_praise(boolean is_praise) {

		this.is_praise = is_praise;
	}

	public void setIs_top(boolean is_top) {

		this.is_top = is_top;
	}

	public void setNickname(String nickname) {

		this.nickname = nickname;
	}

	public void setPraise_list(List<PraiseData> praise_list) {

		this.praise_list = praise_list;
	}

	public void setPraise_num(int praise_num) {

		this.praise_num = praise_num;
	}

	public void setSay_id(int say_id) {

		this.say_id = say_id;
	}

	public void setStore_name(String store_name) {

		this.store_name = store_name;
	}

	public void setText(String text) {

		this.text = text;
	}

	public void setUser_id(int user_id) {

		this.user_id = user_id;
	}

	public void setViews(int views) {
		this.views = views;
	}
}
