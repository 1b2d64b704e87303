package com.norrotec.hotelrangoli.model;

import java.io.Serializable;

/**
 * One saved address, filled by hand from a Get_address result entry. Serializable, as it is
 * passed between screens in extras.
 */
public class AddressModel implements Serializable {

    private String address_id;
    private String address;

    public String getAddress_id() {
        return address_id;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
