package com.synolio.anxin.model;

/**
 * Answer of mall/common/privacy.json: the privacy policy's title and its text (HTML).
 */
public class PrivacyData {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
