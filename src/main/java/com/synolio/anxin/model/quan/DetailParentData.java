/*
 * Holds the author's nickname and numeric id, the comment text, a second-level comment id, and the
 * user being replied to as a nested User. Every reference starts null.
 */
package com.synolio.anxin.model.quan;

/**
 * 父级评论类型
 * */
public class DetailParentData {

    private String nick_name;
    /**
     * An int, so it reads 0 when never set.
     */
    private int second_comment_id;
    private String text;
    /**
     * Numeric here, while User.user_id is a String, so comparing the author with to_user needs a
     * conversion, for example 42 against "42".
     */
    private int user_id;
    /**
     * Null when never set, so check it before reading the nested name or id.
     */
    private User to_user;

    public String getNick_name() {
        return nick_name;
    }

    public int getSecond_comment_id() {
        return second_comment_id;
    }

    public String getText() {
        return text;
    }

    public User getTo_user() {
        return to_user;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setSecond_comment_id(int second_comment_id) {
        this.second_comment_id = second_comment_id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTo_user(User to_user) {
        this.to_user = to_user;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public static class User {

        private String nick_name;
        private String user_id;

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }
}
