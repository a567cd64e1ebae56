package com.synolio.anxin.model;

/**
 * A post image: the full image and its thumbnail.
 */
public class ThumbData {

    private String img;
    private String thumb;

    public String getImg() {
        return img;
    }

    public String getThumb() {
        return thumb;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
