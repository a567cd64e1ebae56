package com.synolio.anxin.service;

/**
 * A pending change to one list item: the item, its index, which way it goes (enabled, e.g. an
 * increase rather than a decrease), and a busy flag that is set while the change waits for the
 * server.
 */
public class DataHolder<T> {

    private boolean flag;
    private T value;
    private int index;
    private boolean enabled;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
