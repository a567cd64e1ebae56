package com.synolio.anxin.model;

/**
 * A home page module; data is the module's raw JSON, parsed per type by HomepageFragment.
 */
public class ModuleData {

    private String type;
    private String title;
    private String data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
