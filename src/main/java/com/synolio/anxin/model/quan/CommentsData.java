package com.synolio.anxin.model.quan;

/**
 * A comment shown under a post in the list.
 */
public class CommentsData {

    private String nick_name;
    private String text;

    public String getNick_name() {
        return nick_name;
    }

    public String getText() {
        return text;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setText(String text) {
        this.text = text;
    }
}
