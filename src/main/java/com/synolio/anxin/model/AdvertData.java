/*
 * Plain holder for one advert, with a cover, a file path, an id, a count named second and a nested
 * JumpData. It has no logic beyond its getters and setters, and unlike several classes beside it
 * here it is not Parcelable.
 */
package com.synolio.anxin.model;

public class AdvertData {

    private String cover;
    private String filePath;
    private int id;
    private int second;
    private JumpData jump;

    public String getCover() {
        return cover;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getId() {
        return id;
    }

    public int getSecond() {
        return second;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
