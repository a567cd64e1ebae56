/*
 * Bean for one top node: a name and its child list of RepairTypeChildData, each of which carries a
 * further list of ChildData.
 */
package com.synolio.anxin.model.repair;

import java.util.List;

/**
 * Top level of the repair type tree.
 */
public class RepairTypeData {

    private String name;
    private List<RepairTypeChildData> child;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RepairTypeChildData> getChild() {
        return child;
    }

    public void setChild(List<RepairTypeChildData> child) {
        this.child = child;
    }
}
