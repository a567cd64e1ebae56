/*
 * Groups a list of AppItemData entries under one category id and name. It is a plain holder with
 * no logic, and the list getter returns the stored reference, which is null until
 * setApplication_list runs.
 */
package com.synolio.anxin.model;

import java.util.List;

public class AppListData {

    private int cate_id;
    private String cate_name;

    public int getCate_id() {
        return cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public List<AppItemData> getApplication_list() {
        return application_list;
    }

    private List<AppItemData> application_list;

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public void setApplication_list(List<AppItemData> application_list) {
        this.application_list = application_list;
    }
}
