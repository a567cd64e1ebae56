/*
 * Holds an update description as four plain strings (version, level, text and file path) with
 * simple accessors.
 */
package com.synolio.anxin.model;

/**
 * 更新模型
 */

public class UpdateData {

    private String version;
    private String level;
    private String text;
    /**
     * file_path is stored as given; nothing here checks or resolves it.
     */
    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public String getLevel() {
        return level;
    }

    public String getText() {
        return text;
    }

    public String getVersion() {
        return version;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Builds a text form of all four fields in the order version, level, text, file_path. String
     * concatenation renders a null field as null, so it shows as version='null'.
     */
    @Override
    public String toString() {
        return "UpdateData{" +
                "version='" + version + '\'' +
                ", level='" + level + '\'' +
                ", text='" + text + '\'' +
                ", file_path='" + file_path + '\'' +
                '}';
    }
}
