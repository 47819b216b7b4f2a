package com.zensavik.dia.common.bean;

import java.io.Serializable;

/**
 * Which tool's guide the guide pop-up shows.
 */
public class GuidePopModel implements Serializable {
    public String routingType;
}
