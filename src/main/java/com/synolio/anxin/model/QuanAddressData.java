/*
 * Bean for one community entry with an int id, a name and two flags, is_default and is_post, both
 * false until set.
 */
package com.synolio.anxin.model;

/**
 * A community (quan) the user can view; is_post says whether posting is allowed there.
 */
public class QuanAddressData {

    private int id;
    private String name;
    private boolean is_default;
    private boolean is_post;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * The getter keeps the field's underscore name, so it is is_default() rather than a bean-style
     * isDefault().
     */
    public boolean is_default() {
        return is_default;
    }

    public boolean is_post() {
        return is_post;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }

    public void setIs_post(boolean is_post) {
        this.is_post = is_post;
    }
}
