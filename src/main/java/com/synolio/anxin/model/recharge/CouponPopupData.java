/*
 * Plain bean holding a title, brief, float price and trade_no, fields that CouponData also has. It
 * has no id, is not Parcelable and keeps Object's equals, so it is equal only to the same
 * instance.
 */
package com.synolio.anxin.model.recharge;

public class CouponPopupData {

    private String title;
    private String brief;
    private float price;
    private String trade_no;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
