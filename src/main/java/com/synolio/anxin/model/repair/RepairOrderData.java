/*
 * Bean for one repair order shown as a list row: an int id, status, type names, description, add
 * time and last_order_sn, with getters and setters only.
 */
package com.synolio.anxin.model.repair;

public class RepairOrderData {

    /**
     * id is an int here, while BaseData keeps it as a String, so it must be converted with
     * String.valueOf or Integer.parseInt when passed between them.
     */
    private int id;
    private String status;
    private String type_name;
    private String parent_type_name;
    private String describe;
    private String add_time;
    /**
     * last_order_sn is read and written as given; unlike BaseData, this class has no plain
     * order_sn field.
     */
    private String last_order_sn;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getParent_type_name() {
        return parent_type_name;
    }

    public void setParent_type_name(String parent_type_name) {
        this.parent_type_name = parent_type_name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLast_order_sn() {
        return last_order_sn;
    }

    public void setLast_order_sn(String last_order_sn) {
        this.last_order_sn = last_order_sn;
    }
}
