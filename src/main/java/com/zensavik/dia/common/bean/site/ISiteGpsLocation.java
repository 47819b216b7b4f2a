/*
 * Contract giving latitude and longitude as strings rather than numbers.
 */
package com.zensavik.dia.common.bean.site;

public interface ISiteGpsLocation {

    String getLatitudeStr();

    String getLongitudeStr();
}
