/*
 * Holds a menu entry's name, icon and JumpData, each null until set. The jump is kept as given, so
 * a caller that changes it later changes this entry too.
 */
package com.synolio.anxin.model;

/**
 * An entry of the mine page menu.
 */
public class MineConfigData {

    private String name;
    private String icon;
    private JumpData jump;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
