/*
 * Gathers a room's fee balances for cold water, electric, hot water, internet and room fee, each
 * as a BalanceData, together with the CheckinData held in info.
 */
package com.briviza.mobile.anxin.model;

public class RoomCheckData {
    /**
     * Each BalanceData field is set on its own and stays null until then; the getters return the
     * stored reference, so edits made through it change this object's data.
     */
    private BalanceData cold_water_fee;
    private BalanceData electric;
    private BalanceData hot_water_fee;
    private CheckinData info;
    private BalanceData internet;
    private BalanceData roomfee;

    public BalanceData getCold_water_fee() {
        return cold_water_fee;
    }

    public BalanceData getElectric() {
        return electric;
    }

    public BalanceData getHot_water_fee() {
        return hot_water_fee;
    }

    public CheckinData getInfo() {
        return info;
    }

    public BalanceData getInternet() {
        return internet;
    }

    public BalanceData getRoomfee() {
        return roomfee;
    }

    public void setCold_water_fee(BalanceData cold_water_fee) {
        this.cold_water_fee = cold_water_fee;
    }

    public void setElectric(BalanceData electric) {
        this.electric = electric;
    }

    public void setHot_water_fee(BalanceData hot_water_fee) {
        this.hot_water_fee = hot_water_fee;
    }

    public void setInfo(CheckinData info) {
        this.info = info;
    }

    public void setInternet(BalanceData internet) {
        this.internet = internet;
    }

    public void setRoomfee(BalanceData roomfee) {
        this.roomfee = roomfee;
    }
}
