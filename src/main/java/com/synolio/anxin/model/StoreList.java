/*
 * Pairs a name with a list of StoreData, keeping whatever list reference is set and returning it
 * unchanged.
 */
package com.synolio.anxin.model;

import java.util.List;

public class StoreList {

    private String name;


    private List<StoreData> list;

    public List<StoreData> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public void setList(List<StoreData> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }
}
