/*
 * Mutable bean for one customer's details: name, phone, sex, and an identity document described by
 * id_type, id_name and id_no. All six fields are Strings that stay null until set, and no
 * validation happens here, so the class checks neither the phone format nor the document number.
 */
package com.synolio.anxin.model.company;

public class CustomerData {

    private String name;
    private String phone;
    private String sex;
    private String id_type;
    private String id_name;
    private String id_no;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getId_type() {
        return id_type;
    }

    public void setId_type(String id_type) {
        this.id_type = id_type;
    }

    public String getId_name() {
        return id_name;
    }

    public void setId_name(String id_name) {
        this.id_name = id_name;
    }

    public String getId_no() {
        return id_no;
    }

    public void setId_no(String id_no) {
        this.id_no = id_no;
    }
}
