package com.synolio.anxin.model.repair;

import java.util.ArrayList;

/**
 * Second level of the repair type tree; child goes to FaultDescriptionActivity as an ArrayList extra.
 */
public class RepairTypeChildData {

    private String name;
    private ArrayList<ChildData> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ChildData> getChild() {
        return child;
    }

    public void setChild(ArrayList<ChildData> child) {
        this.child = child;
    }
}
