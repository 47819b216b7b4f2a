/*
 * Serializable workbench payload of five parts: protocol signing, tasks, points, money and a list
 * of identify entries. Each part carries its own routing detail, so a caller reads the value it
 * shows and the target it opens from the same object.
 */
package com.zensavik.dia.common.bean.tools;

import com.zensavik.dia.common.bean.site.RoutingBean;

import java.io.Serializable;
import java.util.List;

public class WorkbenchDetailBean implements Serializable {
    public ProtocolEsignDTO protocolEsign;
    public TaskDTO task;
    public PointDTO point;
    public MoneyDTO money;
    public List<IdentifyListDTO> identifyList;

    public static class ProtocolEsignDTO implements Serializable {
        public RoutingBean routingDetail;
        public boolean hasProtocolEsign;
    }

    public static class TaskDTO implements Serializable {
        public RoutingBean routingDetail;
    }

    public static class PointDTO implements Serializable {
        public RoutingBean routingDetail;
        public int points;
    }

    public static class MoneyDTO implements Serializable {
        public RoutingBean routingDetail;
        /**
         * Held as a double, so amounts may carry binary rounding when shown.
         */
        public double money;
    }

    public static class IdentifyListDTO implements Serializable {
        public String title;
        public String subTitle;
        public String mainIconUrl;
        public String statusIconUrl;
        public RoutingBean routingDetail;
    }
}
