/*
 * Carries one audit line as title, detail, url and an attachment list. Every field is null until
 * set. getAttachments returns the stored list itself, so changes a caller makes to it show up here
 * too.
 */
package com.synolio.anxin.model;

import java.util.List;

/**
 * One line of a contract audit; opens url, or else its attachments, when tapped.
 */
public class AuditData {

    private String title;
    private String detail;
    private String url;
    private List<AttachData> attachments;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<AttachData> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<AttachData> attachments) {
        this.attachments = attachments;
    }
}
