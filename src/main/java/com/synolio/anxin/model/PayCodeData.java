/*
 * Holds what a payment code view needs: the depot, lines of info text, a password string and the
 * qcode_url address. Each is held and returned as given, with no checks or formatting.
 */
package com.synolio.anxin.model;

import java.util.List;

public class PayCodeData {
    private DepotData depot;
    /**
     * Holds one string per info line, and the getter returns the stored list itself.
     */
    private List<String> info;
    private String password;
    private String qcode_url;

    public DepotData getDepot() {
        return depot;
    }

    public void setDepot(DepotData depot) {
        this.depot = depot;
    }

    public List<String> getInfo() {
        return info;
    }

    public void setInfo(List<String> info) {
        this.info = info;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getQcode_url() {
        return qcode_url;
    }

    public void setQcode_url(String qcode_url) {
        this.qcode_url = qcode_url;
    }
}
