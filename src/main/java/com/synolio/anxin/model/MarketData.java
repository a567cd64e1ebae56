/*
 * One module of a market listing: module names its kind, and data holds that module's content as a
 * raw string that is not parsed here.
 */
package com.synolio.anxin.model;

public class MarketData {
    /**
     * Known module names, one for each of the notice, goods list and slide modules.
     */
    public static final String TYPE_MODULE_NOTICE = "notice";
    public static final String TYPE_MODULE_GOODS = "goods_list";
    public static final String TYPE_MODULE_SLIDE = "slide";
    private String module;
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
