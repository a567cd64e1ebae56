package com.synolio.anxin.model.company;

/**
 * An optional fee type offered for a company reservation; id is the fee code (3 hot water, 4 electric,
 * 5 internet, 8 air conditioner, 9 heating).
 */
public class CostData {

    private int id;
    private String name;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
