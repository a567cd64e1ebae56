package com.synolio.anxin.model;

/**
 * A row of a sectioned list: key "_title", "_value" or "_footer", value the row's object.
 */
public class SectionData {

    private String key;
    private Object value;

    public SectionData(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
