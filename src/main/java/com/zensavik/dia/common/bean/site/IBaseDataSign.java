/*
 * Serializable contract exposing a routing type, parameter and URL as strings.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;

public interface IBaseDataSign extends Serializable {
    String getRoutingType();

    String getRoutingParameter();

    String getRoutingUrl();
}
