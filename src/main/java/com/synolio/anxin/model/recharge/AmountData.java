/*
 * Bean for one recharge amount shown as a list row: a String id, two float prices and an is_intro
 * flag, with no logic beyond getters and setters.
 */
package com.synolio.anxin.model.recharge;

/**
 * One recharge denomination: original face value and discounted price.
 */
public class AmountData {

    private String id;
    /**
     * Prices are floats, so a value such as 0.1 is not held exactly and should be rounded when
     * formatted for display.
     */
    private float current_price;
    private float original_price;
    private boolean is_intro;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getCurrent_price() {
        return current_price;
    }

    public void setCurrent_price(float current_price) {
        this.current_price = current_price;
    }

    public float getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(float original_price) {
        this.original_price = original_price;
    }

    public boolean is_intro() {
        return is_intro;
    }

    public void setIs_intro(boolean is_intro) {
        this.is_intro = is_intro;
    }
}
