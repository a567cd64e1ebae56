/*
 * Mutable bean for a repair order's core fields (ids, type names, description, photo list, contact
 * and timestamps), set and read through plain accessors. Every field is a String except img, which
 * is a List of Strings. id here is a String while RepairOrderData keeps an int id, so the two must
 * be converted when matched.
 */
package com.synolio.anxin.model.repair;

import java.util.List;

/**
 * The repair order itself inside RepairDetailData; status is a code such as "wait" or "assess".
 */
public class BaseData {

    private String id;
    private String status;
    private String parent_type_name;
    private String type_name;
    private String describe;
    /**
     * Holds the image entries as Strings. The list is stored as given and is null until set, so
     * callers should check it before iterating.
     */
    private List<String> img;
    private String user_name;
    private String phone;
    private String add_time;
    /**
     * order_sn is separate from id, and both are kept as text.
     */
    private String order_sn;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getParent_type_name() {
        return parent_type_name;
    }

    public void setParent_type_name(String parent_type_name) {
        this.parent_type_name = parent_type_name;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<String> getImg() {
        return img;
    }

    public void setImg(List<String> img) {
        this.img = img;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
