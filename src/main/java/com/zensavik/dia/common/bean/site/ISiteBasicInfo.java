/*
 * Contract for a label-value info row with copy, telephone and rich URL accessors; the string
 * constants name row types and the int constants name text types.
 */
package com.zensavik.dia.common.bean.site;

public interface ISiteBasicInfo {

    String ADDRESS_PHONE_LOCATION_TYPE = "address_phone_location";
    String SEE_ALL_TYPE = "see_all";
    String COPY_TYPE = "copy";

    int TEXT_TYPE_NORMAL = 0;
    int TEXT_TYPE_RICH_TEXT = 1;
    int TEXT_TYPE_ETHIC_TIME = 2;

    String getBasicInfoTitle();

    String getBasicInfoValue();

    String getBasicInfoType();

    boolean canCopy();

    String getBasicTelephone();

    String getRichUrl();
}
