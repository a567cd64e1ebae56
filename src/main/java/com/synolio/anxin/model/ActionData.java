/*
 * Holds one order action button as four nullable fields. Nothing has a default, so each getter
 * returns null until its setter has run. The JumpData is stored as given, not copied.
 */
package com.synolio.anxin.model;

/**
 * Order action button: its type, label, style and the jump it triggers.
 */
public class ActionData {

    private String type;
    private String text;
    private String style;
    private JumpData jump;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public String getStyle() {
        return style;
    }

    public JumpData getJump() {
        return jump;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setJump(JumpData jump) {
        this.jump = jump;
    }
}
