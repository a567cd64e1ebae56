/*
 * Pairs a name with a list of DepotData. The list is kept and returned by reference, and is null
 * until setList runs.
 */
package com.synolio.anxin.model;

import java.util.List;

public class DepotList {

    private List<DepotData> list;
    private String name;

    public List<DepotData> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<DepotData> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
