/*
 * Holds one deal entry: title, cover, rule, discount, from, two URL strings and three floats for
 * balance, price and total. It does no arithmetic, so how balance, price and total relate is up to
 * whoever fills it.
 */
package com.synolio.anxin.model;

public class DailyDealsData {

    /**
     * Float fields carry about seven significant digits, so large or fractional amounts can round.
     */
    private float balance;
    private String cover;
    /**
     * Kept as a String, not a number, so it cannot be combined with price without parsing first.
     */
    private String discount;
    private String from;
    private String item_url;
    private float price;
    private String rule;
    private String title;
    private float total;
    private String url;

    public float getBalance() {
        return balance;
    }

    public String getCover() {
        return cover;
    }

    public String getDiscount() {
        return discount;
    }

    public String getFrom() {
        return from;
    }

    public String getItem_url() {
        return item_url;
    }

    public float getPrice() {
        return price;
    }

    public String getRule() {
        return rule;
    }

    public String getTitle() {
        return title;
    }

    public float getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
