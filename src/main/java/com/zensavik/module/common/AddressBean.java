/*
 * Holds a delivery address: consignee, phone, postcode, province, city, district and street
 * address. The seven-argument constructor sets everything except area, which stays null unless
 * assigned; the empty constructor leaves all fields null.
 */
package com.zensavik.module.common;

/**
 * 送货地址实体类
 */
public class AddressBean {
    public String consignee;
    public String mobile;
    public String zipcode;
    public String province;
    public String city;
    public String district;
    public String address;
    public String area;

    public AddressBean(String consignee, String mobile, String zipcode, String province, String city, String district, String address) {
        this.consignee = consignee;
        this.mobile = mobile;
        this.zipcode = zipcode;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    public AddressBean() {

    }
}
