/*
 * Holds the three main fee lines, room, deposit and cold water, each as a FeeData with its own
 * text and price. Each starts null. Because the setters store references, the same FeeData
 * instance can end up in more than one field.
 */
package com.synolio.anxin.model.company;

public class PriceData {

    private FeeData room_fee;
    private FeeData deposit_fee;
    private FeeData cold_water_fee;

    public FeeData getCold_water_fee() {
        return cold_water_fee;
    }

    public FeeData getDeposit_fee() {
        return deposit_fee;
    }

    public FeeData getRoom_fee() {
        return room_fee;
    }

    public void setCold_water_fee(FeeData cold_water_fee) {
        this.cold_water_fee = cold_water_fee;
    }

    public void setDeposit_fee(FeeData deposit_fee) {
        this.deposit_fee = deposit_fee;
    }

    public void setRoom_fee(FeeData room_fee) {
        this.room_fee = room_fee;
    }
}
