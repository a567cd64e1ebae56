/*
 * Holds one points-history entry. The time, number and remark are Strings and null until set. The
 * points value is an int and reads 0 until setIntegral runs.
 */
package com.synolio.anxin.model;

/**
 * One entry of the points history.
 */
public class PointData {

    private String create_time;
    /**
     * The only numeric field; a record with no points set reads as 0, not null.
     */
    private int integral;
    private String number;
    private String remark;

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
