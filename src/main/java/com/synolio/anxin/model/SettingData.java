/*
 * Describes one menu entry: an icon string, a title, a message count and a tag, stored and
 * returned through plain accessors with no checks.
 */
package com.synolio.anxin.model;

/**
 * 菜单数据
 */

public class SettingData {

    private String icon;
    private String title;
    /**
     * msgNum is 0 until it is set.
     */
    private int msgNum;

    private String tag;

    public String getIcon() {
        return icon;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
