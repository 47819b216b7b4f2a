/*
 * Holds a rule detail response: rule fields at the top level, a ShareInfoBean, a CommonInfoBean
 * and two untyped lists. It mirrors the nested types of Task3730DetailBean field for field, but as
 * separate classes, so values from one cannot be assigned to the other without copying.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;
import java.util.List;

public class TaskRelu3730DetailBean implements Serializable {

    /**
     * shareId : ai2jE8zm2U3
     * shareInfo : {"shareId":"","title":"","imgUrl":"","shareUrl":"","desc":""}
     * ruleName : adsfa
     * dictProvinces : []
     * isend : 0
     * joinTaskList : []
     * content : der ty
     * isqualification : 0
     * limitNumber : 0
     * limitSelectNumber : 0
     * money : 0
     * ruleId : 1189
     * endTimeDetail : 任务截止于11月30日14：00
     * endTime : 2019-11-30 14:00:00
     * points : 0
     * surplusNumber : 0
     * isofflinePayment : 0
     */

    public String shareId;
    public ShareInfoBean shareInfo;
    public String ruleName;
    public int isend;
    public String content;
    public int isqualification;
    public int limitNumber;
    public int limitSelectNumber;
    public int money;
    public int ruleId;
    public String endTimeDetail;
    /**
     * endTime stays an unparsed string next to the display text in endTimeDetail.
     */
    public String endTime;
    public CommonInfoBean commonInfo;
    public int points;
    public int surplusNumber;
    public int isofflinePayment;
    /**
     * shareUrl exists here as well as inside shareInfo; the two are filled independently.
     */
    public String shareUrl;
    /**
     * Both lists are List<?>, so element types are unchecked and Java serialization needs the
     * elements to be serializable.
     */
    public List<?> dictProvinces;
    public List<?> joinTaskList;

    public static class ShareInfoBean implements Serializable {
        /**
         * shareId :
         * title :
         * imgUrl :
         * shareUrl :
         * desc :
         */

        public String shareId;
        public String title;
        public String imgUrl;
        public String shareUrl;
        public String desc;

    }

    /**
     * Same fields as Task3730DetailBean.TaskBean.CommonInfoBean, including detailUrl and leader,
     * which the sample does not show.
     */
    public static class CommonInfoBean implements Serializable {
        /**
         * rewardExplain :
         * surplusTimeDetail : 结束
         * isAuth : 0
         * isAppointment : 0
         * relationHospitalCount : 0
         * rewardType : 1
         * taskFile :
         * processIntroduction :
         * showAdditional :
         * advertImg :
         * newAdditionalMoney : 0.00
         * isNowStart : 0
         * advertRule : 0
         * beginTime : 2098-11-30 14:02:09
         * joinCount : 0
         * remindId : 2078
         * newAdditionalExplain :
         * showType : 1
         * newAdditionalType : 1
         */

        public String rewardExplain;
        public String surplusTimeDetail;
        public int isAuth;
        public int isAppointment;
        public int relationHospitalCount;
        public int rewardType;
        public String taskFile;
        public String processIntroduction;
        public String detailUrl;
        public String showAdditional;
        public String advertImg;
        /**
         * Kept as a String, so a value like 0.00 is not parsed into a number.
         */
        public String newAdditionalMoney;
        public int isNowStart;
        public int advertRule;
        public String beginTime;
        public int joinCount;
        public int remindId;
        public String newAdditionalExplain;
        public int showType;
        public int newAdditionalType;
        public String leader;
    }
}
