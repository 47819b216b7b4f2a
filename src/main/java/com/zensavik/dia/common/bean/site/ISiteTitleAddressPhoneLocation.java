/*
 * Contract for a row giving title, value and phone strings plus an ISiteGpsLocation.
 */
package com.zensavik.dia.common.bean.site;

public interface ISiteTitleAddressPhoneLocation {
    String getItemTitle();

    String getItemValue();

    String getItemPhone();

    ISiteGpsLocation getItemLocation();
}
