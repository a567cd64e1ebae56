/*
 * Bean for one progress entry of a repair: its text and add_time, both Strings kept as received.
 */
package com.synolio.anxin.model.repair;

public class RepairDynamicData {

    private String text;
    private String add_time;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
