/*
 * Holds a prompt made of an image, a jump target and a show flag, with plain accessors and no
 * checks.
 */
package com.synolio.anxin.model;

public class MarketPromptData {
    /**
     * Accessed as isShow and setShow, following the usual boolean bean naming.
     */
    private boolean isShow;
    private ImageData image;
    private JumpData jump;

    public ImageData getImage() {
        return image;
    }

    public void setImage(ImageData image) {
        this.image = image;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
