package com.synolio.anxin.model;

/**
 * Goods of an old order to buy again: buy_info is the JSON array of items, message a notice to show.
 */
public class BuyInfoData {

    private String buy_info;
    private String message;

    public String getBuy_info() {
        return buy_info;
    }

    public String getMessage() {
        return message;
    }

    public void setBuy_info(String buy_info) {
        this.buy_info = buy_info;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
