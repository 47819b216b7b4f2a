/*
 * Holds one postal address record: free-text address, contact name, mobile and zipcode, with
 * province and city each kept as a numeric id plus a display name.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    public String address;
    public int city;
    public int id;
    public String mobile;
    public String name;
    public int province;
    public String zipcode;
    public String provinceName;
    public String cityName;

    /**
     * Builds a JSON-shaped string by concatenation; values go in without escaping, so a null field
     * shows as the text null inside quotes, while the three ids print unquoted.
     */
    @Override
    public String toString() {
        return "{\"AddressBean\":{" +
                "\"address\":\"" + address + '\"' +
                ",\"cityName\":\"" + cityName + '\"' +
                ",\"provinceName\":\"" + provinceName + '\"' +
                ",\"name\":\"" + name + '\"' +
                ",\"mobile\":\"" + mobile + '\"' +
                ",\"zipcode\":\"" + zipcode + '\"' +
                ",\"city\":" + city +
                ",\"id\":" + id +
                ",\"province\":" + province +
                '}' +
                '}';
    }
}
