/*
 * Serializable holder for a delivery address, set only through the constructor. It holds the
 * contact name and mobile, a free-text address, and four region levels, each kept as a display
 * name plus its id. Being Serializable, it can be put into an Intent extra or Bundle.
 */
package com.cyvaza.jr.ui.activity;

import java.io.Serializable;

/**
 * 收货地址（0元送）
 */
public class Address implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable while the field set stays
     * compatible.
     */
    private static final long serialVersionUID = 1L;
    private String name;
    private String mobile;
    private String address;
    private String province;
    private String province_id;
    private String city;
    private String city_id;
    private String area;
    private String area_id;
    private String street;
    private String street_id;

    /**
     * Argument order matters: each region name is followed by its id, in the order province, city,
     * area, street.
     */
    public Address(String name, String mobile, String address, String province, String province_id,
                   String city, String city_id, String area, String area_id, String street, String street_id) {
        this.name = name;
        this.mobile = mobile;
        this.address = address;
        this.province = province;
        this.province_id = province_id;
        this.city = city;
        this.city_id = city_id;
        this.area = area;
        this.area_id = area_id;
        this.street = street;
        this.street_id = street_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince() {
        return province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public String getCity() {
        return city;
    }

    public String getCity_id() {
        return city_id;
    }

    public String getArea() {
        return area;
    }

    public String getArea_id() {
        return area_id;
    }

    public String getStreet() {
        return street;
    }

    public String getStreet_id() {
        return street_id;
    }
}
