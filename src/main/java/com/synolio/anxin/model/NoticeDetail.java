/*
 * Holds one notice in full. Plain fields give its id, type, app notice id, title, author, time,
 * image, text and status with its display text. Five lists attach the contract audit parts: two
 * lists of AuditData lines, two lists of AttachData attachments, and a list of content entries
 * each holding an id and a title. All fields are null until a setter runs. The list getters return
 * the stored list itself, not a copy, so a caller's changes to it change this notice too.
 */
package com.synolio.anxin.model;

import java.util.List;

/**
 * A notice; for a contract audit notice also its status, audit lines, attachments and linked notices.
 */
public class NoticeDetail {

    private String id;
    private String type;
    private String app_notice_id;
    private String title;
    private String author;
    private String add_time;
    private String img;
    private String text;
    private String status;
    private String status_text;
    /**
     * main and audit_info hold the same AuditData type, so either list can be shown by code that
     * handles AuditData.
     */
    private List<AuditData> main;
    private List<AuditData> audit_info;
    /**
     * Both attachment lists are kept apart, so contract and file attachments stay separate even
     * though they share the AttachData type.
     */
    private List<AttachData> contract_attachment;
    private List<AttachData> file_attachment;
    /**
     * Typed with the nested content class declared below.
     */
    private List<content> contract_detail_content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApp_notice_id() {
        return app_notice_id;
    }

    public void setApp_notice_id(String app_notice_id) {
        this.app_notice_id = app_notice_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    public List<AuditData> getMain() {
        return main;
    }

    public void setMain(List<AuditData> main) {
        this.main = main;
    }

    public List<AuditData> getAudit_info() {
        return audit_info;
    }

    public void setAudit_info(List<AuditData> audit_info) {
        this.audit_info = audit_info;
    }

    public List<AttachData> getContract_attachment() {
        return contract_attachment;
    }

    public void setContract_attachment(List<AttachData> contract_attachment) {
        this.contract_attachment = contract_attachment;
    }

    public List<AttachData> getFile_attachment() {
        return file_attachment;
    }

    public void setFile_attachment(List<AttachData> file_attachment) {
        this.file_attachment = file_attachment;
    }

    public List<content> getContract_detail_content() {
        return contract_detail_content;
    }

    public void setContract_detail_content(List<content> contract_detail_content) {
        this.contract_detail_content = contract_detail_content;
    }

    /**
     * Static, so instances can be made without a NoticeDetail. Its id and title are nullable
     * Strings.
     */
    public static class content {

        private String id;
        private String title;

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
    }
}
