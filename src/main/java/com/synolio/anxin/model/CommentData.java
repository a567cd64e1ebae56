/*
 * Holds one comment: its id, text, time, the author's user id, nickname and face image string, the
 * store name, a praise count and a list of second_comment entries of type DetailParentData. It
 * only stores and returns these values.
 */
package com.synolio.anxin.model;

import com.synolio.anxin.model.quan.DetailParentData;

import java.util.List;

/**
 * Description:评论
 */
public class CommentData {
    private String content;
    private int comment_id;
    private String create_time;
    private String face_img;
    private String nickname;
    /**
     * A plain int with no bounds check; each setter call replaces the count outright, and nothing
     * here increments it.
     */
    private int praise_num;
    private String store_name;
    private int user_id;
    /**
     * Null until setSecond_comment is called, so an empty list and a missing one are different
     * states for callers.
     */
    private List<DetailParentData> second_comment;

    public int getComment_id() {
        return comment_id;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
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

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * comment.
     */
    public List<DetailParentData> getSecond_comment() {
        return second_comment;
    }

    public String getStore_name() {
        return store_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setComment_id(int comment_id) {
        this.comment_id = comment_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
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

    public void setSecond_comment(List<DetailParentData> second_comment) {
        this.second_comment = second_comment;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
