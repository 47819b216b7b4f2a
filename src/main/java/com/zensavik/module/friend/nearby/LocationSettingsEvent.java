/*
 * Event whose arrival makes NearbyFragment recheck GPS and reload the list.
 */
package com.zensavik.module.friend.nearby;

public class LocationSettingsEvent {
    public static final String LCATION_APP  = "lcation_app";//app内地理位置服务
    public static final String LCATION_SYSTEM = "lcation_system";//系统定位服务
}
