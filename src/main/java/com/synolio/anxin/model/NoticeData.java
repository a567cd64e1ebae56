package com.synolio.anxin.model;

/**
 * One item of a notice list: id, title, brief, time, image, type, a read flag and the JumpData a
 * tap follows. Every String field and the jump start as null. is_read starts as false, so a notice
 * counts as unread until setIs_read(true) is called.
 */
public class NoticeData {

    private String id;
    private String title;
    private String brief;
    private String time;
    private String img;
    private String type;
    private boolean is_read;
    private JumpData jump;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The getter keeps the field's name rather than isRead, so callers must use is_read() as is.
     */
    public boolean is_read() {
        return is_read;
    }

    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
