/*
 * Groups one room's fee balances, with one BalanceData for each kind of charge: room fee, deposit,
 * cold and hot water, electric, air conditioner, heating and internet. A CheckRoomData sits
 * alongside them in info. The class only stores and returns references through plain accessors. No
 * field is initialised, so each getter returns null until its setter has run.
 */
package com.synolio.anxin.model;

/**
 * 房间费用数据
 */

public class RoomFeeData {

    /**
     * Each BalanceData field is independent and none is derived from another, so a charge that is
     * never set simply stays null.
     */
    private BalanceData roomfee;

    private BalanceData deposit;

    private BalanceData cold_water_fee;

    private BalanceData hot_water_fee;

    private BalanceData electric;

    private BalanceData air_conditioner;

    private BalanceData heating;

    private BalanceData internet;

    /**
     * Unlike the other fields, info is a CheckRoomData rather than a BalanceData.
     */
    private CheckRoomData info;

    public BalanceData getAir_conditioner() {
        return air_conditioner;
    }

    public BalanceData getCold_water_fee() {
        return cold_water_fee;
    }

    public BalanceData getDeposit() {
        return deposit;
    }

    public BalanceData getElectric() {
        return electric;
    }

    public BalanceData getHeating() {
        return heating;
    }

    public BalanceData getHot_water_fee() {
        return hot_water_fee;
    }

    public CheckRoomData getInfo() {
        return info;
    }

    public BalanceData getInternet() {
        return internet;
    }

    public BalanceData getRoomfee() {
        return roomfee;
    }

    public void setAir_conditioner(BalanceData air_conditioner) {
        this.air_conditioner = air_conditioner;
    }

    public void setCold_water_fee(BalanceData cold_water_fee) {
        this.cold_water_fee = cold_water_fee;
    }

    public void setDeposit(BalanceData deposit) {
        this.deposit = deposit;
    }

    public void setElectric(BalanceData electric) {
        this.electric = electric;
    }

    public void setHeating(BalanceData heating) {
        this.heating = heating;
    }

    public void setHot_water_fee(BalanceData hot_water_fee) {
        this.hot_water_fee = hot_water_fee;
    }

    public void setInfo(CheckRoomData info) {
        this.info = info;
    }

    public void setInternet(BalanceData internet) {
        this.internet = internet;
    }

    public void setRoomfee(BalanceData roomfee) {
        this.roomfee = roomfee;
    }
}
