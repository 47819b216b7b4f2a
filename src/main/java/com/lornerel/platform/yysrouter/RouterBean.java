package com.lornerel.platform.yysrouter;

import java.io.Serializable;

/**
 * One route: its type (the key of the route tables), parameter, URL and where it came from. The
 * router hands it to the opened activity as the extra "RouterBean".
 */
public class RouterBean implements Serializable {

    public String routingType;
    public String routingParameter;
    public String url;
    public String source;
    public String content;
    public int flags;

    public RouterBean() {
    }

    public RouterBean(String routingType, String routingParameter, String url) {
        this.routingType = routingType;
        this.routingParameter = routingParameter;
        this.url = url;
    }

    @Override
    public String toString() {
        return "RouterBean{routingType='" + routingType + "', routingParameter='" + routingParameter
                + "', url='" + url + "', source='" + source + "'}";
    }
}
