package com.synolio.anxin.model;

/**
 * An application entry of the home page and the application list.
 */
public class AppItemData {

    private int id;
    private String name;
    private String icon;
    private JumpData jump;

    public AppItemData() {
    }

    /**
     * A local entry: the icon is a drawable of this app, the jump carries only its type.
     */
    public AppItemData(String name, String jumpType, int iconRes) {
        this.name = name;
        this.icon = "android.resource://com.synolio.anxin/" + iconRes;
        this.jump = new JumpData(jumpType, null);
    }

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
