package com.synolio.anxin.model.company;

/**
 * An identity document type offered for a company reservation.
 */
public class CardData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
