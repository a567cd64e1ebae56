/*
 * Carries the result shown after payment: depot id, text, integral, phone, total price, order
 * number, a lucky draw award, a list of intro goods and a slide image. depot_id and integral are
 * strings here, while OrderData holds its depot id as an int, so values passed between the two
 * need converting.
 */
package com.synolio.anxin.model;

import java.util.List;

public class PayComplete {
    private String depot_id ;
    private String text ;
    private String integral ;
    private String phone ;
    /**
     * This is the only numeric field, while the other scalar values arrive and leave as text.
     */
    private float total_price ;
    private String order_sn ;
    private AwardData luck_draw;
    private List<GoodsData> intro_list;
    private CheckinImage slide;

    public String getDepot_id() {
        return depot_id;
    }

    public void setDepot_id(String depot_id) {
        this.depot_id = depot_id;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public AwardData getLuck_draw() {
        return luck_draw;
    }

    public void setLuck_draw(AwardData luck_draw) {
        this.luck_draw = luck_draw;
    }
    
    /**
     * AwardData is a non-static inner class, so each instance needs an enclosing PayComplete
     * instance to be created. Its two fields are public and have no accessors.
     */
    public class AwardData{
        public JumpData jump;
        public String luck_draw_time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<GoodsData> getIntro_list() {
        return intro_list;
    }

    public void setIntro_list(List<GoodsData> intro_list) {
        this.intro_list = intro_list;
    }

    public CheckinImage getSlide() {
        return slide;
    }

    public void setSlide(CheckinImage slide) {
        this.slide = slide;
    }
}
