package com.zensavik.dia.train.model;

import java.io.Serializable;

/**
 * A route (type, parameter, web address) carried inside a train bean, e.g. the target of a share.
 */
public class YRouterBean implements Serializable {
    private final String routingType;
    private final String routingParameter;
    private final String routingUrl;

    public YRouterBean(String routingType, String routingParameter, String routingUrl) {
        this.routingType = routingType;
        this.routingParameter = routingParameter;
        this.routingUrl = routingUrl;
    }

    public String getRoutingType() {
        return routingType;
    }

    public String getRoutingParameter() {
        return routingParameter;
    }

    public String getRoutingUrl() {
        return routingUrl;
    }
}
