/*
 * Carries one banner or module entry of the home page with its image, sort order and two sets of
 * routing data, a pm-prefixed set beside the plain one. It reports itself as item type 4.
 */
package com.zensavik.dia.common.bean.home;

import java.io.Serializable;

public class HomeModuleListBean implements IHomeItemTye, Serializable {

    /**
     * id : 16
     * title : 周刊
     * routingType : specialTopicDetail
     * routingParameter : 70
     * type : 1
     * sort : 6
     */

    public int id;
    public String title;
    public String imgUrl;
    public String imgUrlNew;
    public String routingType;
    public String routingParameter;
    public String routingUrl;
    public int type;
    public int sort;
    //判断用户是否存在于PSM系统
    public boolean existPmsUser;

    public String pmRoutingType;
    public String pmRoutingUrl;
    public String pmRoutingParameter;
    public int userLevel;

    @Override
    public int getItemType() {
        return 4;
    }

    @Override
    public int getItemId() {
        return 0;
    }
}
