package com.zensavik.dia.train.model;

import java.io.Serializable;

/**
 * A route (type, parameter, web address) carried inside a train bean, e.g. the target of a share
 * or a chapter's exam (parsed from the server's routingType, routingParameter and url).
 */
public class YRouterBean implements Serializable {
    public String routingType;
    public String routingParameter;
    public String url;

    public YRouterBean(String routingType, String routingParameter, String routingUrl) {
        this.routingType = routingType;
        this.routingParameter = routingParameter;
        this.url = routingUrl;
    }

    public String getRoutingType() {
        return routingType;
    }

    public String getRoutingParameter() {
        return routingParameter;
    }

    public String getRoutingUrl() {
        return url;
    }
}
