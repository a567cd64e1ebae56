/*
 * Represents a shop as a checkable group whose children are GoodsData items, and adds its own id,
 * name and is_rest flag.
 */
package com.synolio.anxin.model;

import com.synolio.anxin.base2.CheckableGroup;

/**
 * 商店(分组)
 */

public class ShopData extends CheckableGroup<GoodsData> {

    private int id;
    private String name;
    private boolean is_rest;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean is_rest() {
        return is_rest;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_rest(boolean is_rest) {
        this.is_rest = is_rest;
    }

    public void setName(String name) {
        this.name = name;
    }
}
