/*
 * Serializable routing target made of type, parameter and url strings.
 */
package com.zensavik.dia.common.bean.site;

import java.io.Serializable;

public class RoutingBean implements Serializable {
    public String routingType;
    public String routingParameter;
    public String url;

    /**
     * Builds JSON-shaped text, e.g.
     * {"RoutingBean":{"routingType":"a","routingParameter":"b","url":"c"}}; values are appended
     * as-is and a null field is written as null inside the quotes.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{\"");

        builder.append("RoutingBean\":{\"routingType\":\"").append(routingType);

        builder.append("\",\"routingParameter\":\"").append(routingParameter);

        builder.append("\",\"url\":\"").append(url);

        builder.append("\"}}");

        return builder.toString();

    }
}
