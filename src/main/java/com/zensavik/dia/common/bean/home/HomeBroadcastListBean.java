/*
 * Carries one broadcast notice for the home list, with its content, image and routing data, and
 * reports itself to the list as item type 1.
 */
package com.zensavik.dia.common.bean.home;

import java.io.Serializable;

public class HomeBroadcastListBean implements IHomeItemTye, Serializable {

    /**
     * id : 1
     * noticeType : 1
     * content : 公告内容
     * imgUrl : http://1.png
     * routingType : url
     * module : broadcast
     * showTimes: 3
     */

    public int id;
    public int noticeType;
    public String content;
    public String imgUrl;
    public String imgUrlNew;
    public String routingType;
    public String module;
    public String routingParameter;
    public String url;
    public int showTimes;


    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getItemId() {
        return 0;
    }
}
