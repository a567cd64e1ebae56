package com.synolio.anxin.model.company;

/**
 * A sex choice: the English code and the shown name.
 */
public class SexData {

    private String en;
    private String name;

    public SexData(String en, String name) {
        this.en = en;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
