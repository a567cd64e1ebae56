/*
 * Holds one status step's text, colour and icon as Strings, each null until set. The colour is
 * kept as text, so any parsing is left to the caller.
 */
package com.synolio.anxin.model;

/**
 * One step of an order's delivery status.
 */
public class OrderStatus {

    private String text;
    private String color;
    private String icon;

    public String getText() {
        return text;
    }

    public String getColor() {
        return color;
    }

    public String getIcon() {
        return icon;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
