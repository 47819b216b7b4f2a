/*
 * A trimmed task summary in which money above zero selects the money amount and the 元 unit, and
 * points with 研值 otherwise.
 */
package com.zensavik.dia.common.bean.graborder;

import java.io.Serializable;

public class TaskListBeanToSite implements Serializable {
    public int id;
    public String shareUrl;
    public int ruleId;
    public int points; //酬金 研值
    public int money; //酬金 元
    public String surplusNumber;
    public String surplusNumberDetail;
    public String endTimeDetail; //截止报名时间说明
    public String titleDetailV2;

    public String getMoneyAndPoints(){
        return  money>0?String.valueOf(money):String.valueOf(points);
    }

    public String getSurplusNumberDetail(){
        return  surplusNumber+"\n名额";
    }
    public boolean isMoney(){
        return  money>0;
    }
    public String getMoneyLabel2(){
        // money 0 with points 50 gives "50研值"; money 8 gives "8元".
        return isMoney()?getMoneyAndPoints()+"元":getMoneyAndPoints()+"研值";
    }

}
