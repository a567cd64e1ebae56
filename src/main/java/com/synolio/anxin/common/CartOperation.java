package com.synolio.anxin.common;

/**
 * The cart change in progress on a goods list: which item, at which list position, whether it is
 * added or removed, and where on screen the tap was (the start of the fly-to-cart animation).
 * running blocks a second change until the first one has finished.
 */
public class CartOperation<T> {

    private boolean running;
    private T data;
    private int position;
    private boolean add;
    private int[] location;

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isAdd() {
        return add;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public int[] getLocation() {
        return location;
    }

    public void setLocation(int[] location) {
        this.location = location;
    }
}
