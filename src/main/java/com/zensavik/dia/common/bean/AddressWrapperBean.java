/*
 * Pairs a default AddressBean with a string URL for choosing an address.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

public class AddressWrapperBean implements Serializable {
    public AddressBean defaultAddress;
    public String selectAddrUrl;
}
