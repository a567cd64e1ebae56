/*
 * Pairs an image string with a JumpData object; both stay null until their setters run.
 */
package com.synolio.anxin.model;

public class CheckinImage {

    private String img;
    private JumpData jump;

    public String getImg() {
        return img;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
