/*
 * Holds the base section of a company order; ComPanyOrderData keeps it as base_data. It carries
 * identifiers, store and team names, the store address, the contract start and end days, the
 * payment status with its text, and whether the days may be edited. It is a plain holder with no
 * logic, so every value is stored and returned exactly as given and nothing is checked or parsed.
 * Every field starts null except can_edit_day, which starts false.
 */
package com.synolio.anxin.model.company;

public class BaseData {

    private String number;
    private String contract_type;
    private String trade_no;
    private String store_name;
    private String team_name;
    private String store_address;
    /**
     * The contract days are raw strings. Nothing checks their format or that the start comes
     * before the end, so any comparison must parse both first.
     */
    private String contract_start_day;
    private String contract_end_day;
    private String store_id;
    /**
     * pay_status and pay_status_text are set separately, and nothing here keeps the text in line
     * with the status value.
     */
    private String pay_status;
    private String pay_status_text;

    /**
     * Reads false when it was never set, so a missing value looks the same as an explicit false.
     */
    private boolean can_edit_day;

    public String getContract_end_day() {
        return contract_end_day;
    }

    public String getContract_start_day() {
        return contract_start_day;
    }

    public String getContract_type() {
        return contract_type;
    }

    public String getNumber() {
        return number;
    }

    public String getPay_status() {
        return pay_status;
    }

    public String getPay_status_text() {
        return pay_status_text;
    }

    public String getStore_address() {
        return store_address;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public boolean isCan_edit_day() {
        return can_edit_day;
    }

    public void setCan_edit_day(boolean can_edit_day) {
        this.can_edit_day = can_edit_day;
    }

    public void setContract_end_day(String contract_end_day) {
        this.contract_end_day = contract_end_day;
    }

    public void setContract_start_day(String contract_start_day) {
        this.contract_start_day = contract_start_day;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPay_status(String pay_status) {
        this.pay_status = pay_status;
    }

    public void setPay_status_text(String pay_status_text) {
        this.pay_status_text = pay_status_text;
    }

    public void setStore_address(String store_address) {
        this.store_address = store_address;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }
}
