/*
 * Describes one points task with its reward, count, status, icon and routing data; RalnoniaBean
 * lists these as daily and single tasks.
 */
package com.zensavik.dia.common.bean.mine;

public class DayTaskBean {

    /**
     * id : 1
     * sourceDetail : 观看视频
     * getPointsId : 0
     * times : 0
     * points : 2
     * status : 1
     */

    public int id;
    public String sourceDetail;
    public int getPointsId;
    public int times;
    public int points;
    public int status;
    public String iconUrl;
    public String routingType;
    public String routingUrl;
    public String routingParameter;
    public int source;
}
