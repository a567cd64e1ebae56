/*
 * Groups the sections of one company order: customer details, the base data, a list of CardData
 * held as id_type, and a list of FeeData lines held as price_data. Each setter stores the
 * reference it is given, so a list returned by a getter is the same object, and changes made
 * through it show here.
 */
package com.synolio.anxin.model.company;

import java.util.List;

public class ComPanyOrderData {

    private CustomerData customer_data;
    private List<CardData> id_type;
    private BaseData base_data;
    private List<FeeData> price_data;

    public BaseData getBase_data() {
        return base_data;
    }

    public CustomerData getCustomer_data() {
        return customer_data;
    }

    public List<CardData> getId_type() {
        return id_type;
    }

    public List<FeeData> getPrice_data() {
        return price_data;
    }

    public void setBase_data(BaseData base_data) {
        this.base_data = base_data;
    }

    public void setCustomer_data(CustomerData customer_data) {
        this.customer_data = customer_data;
    }

    public void setId_type(List<CardData> id_type) {
        this.id_type = id_type;
    }

    public void setPrice_data(List<FeeData> price_data) {
        this.price_data = price_data;
    }
}
