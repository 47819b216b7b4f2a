/*
 * A Serializable contract for routing data: a URL, a type and a parameter, all as strings.
 * ICourseChapter extends it.
 */
package com.zensavik.dia.train.model;

import java.io.Serializable;

public interface IBaseDataSign extends Serializable {

    String getRoutingUrl();

    String getRoutingType();

    String getRoutingParameter();
}
