package com.synolio.anxin.base2;

/**
 * An item that can be ticked in a selection list.
 */
public interface Checkable {

    boolean isChecked();

    void setChecked(boolean checked);
}
