/*
 * Holds a questionnaire lottery detail response as a tree of public fields: a TaskBean with its
 * nested CommonInfoBean, a ShareInfoBean, and an untyped users list. Every class in the tree
 * implements Serializable so the whole object can go through Java serialization, which also needs
 * whatever runtime objects fill the Object and List<?> fields to be serializable.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 问卷抽奖详情
 */
public class Task3730DetailBean implements Serializable {

    /**
     * users : []
     * shareInfo : {"shareId":"","title":"","imgUrl":"","shareUrl":"","desc":""}
     */

    public TaskBean task;
    public ShareInfoBean shareInfo;
    /**
     * Element type is unchecked, so readers must cast each item.
     */
    public List<?> users;

    /**
     * Field names follow the keys in the sample above; sample keys that repeat map to one field,
     * and keys such as reword have no field to land in.
     */
    public static class TaskBean implements Serializable {
        /**
         * shareId : ai2jE8zm2U3
         * users : []
         * sort : 1000000
         * content : <p>阿斯蒂芬<br></p><p>奥斯丁发</p><p>按时发表</p><p><br></p><p>发的沙发</p><p><br></p><p>建顺丰到付</p><p>划</p><p>撒飞蛾大幅</p><p>登方法</p>
         * taskCount : 0
         * relationFactName : 因子认证
         * categoryColor :
         * reword :
         * categoryName : 推荐
         * relationFactId : 95
         * titleDetailV2 :
         * ruleId : 1173
         * isqualification : 0
         * isend : 0
         * title : Aaa阿斯蒂芬阿斯蒂芬阿斯蒂芬阿斯蒂芬阿斯蒂芬阿斯蒂芬阿斯蒂芬阿
         * money : 0
         * isofflinePayment : 0
         * endTimeDetail : 任务截止于9月10日18：00
         * endTime : 2019-09-10 18:00:00
         * showStyle : null
         * taskQuestionnaireId : 100037
         * points : 0
         * ishot : 0
         * istop : 1
         * hospitalNumber : 0
         * surplusNumberDetail : 去抽奖
         * restNumber : 5664
         * id : 1381
         * relationType : 9
         * type : 30
         * surplusNumber : 5668
         * relationFactId : 95
         * selectNumber : 1
         * ruleId : 1173
         * answer : true
         * answerFull : false
         * routingDetail : null
         * surplusNumberDetail : 去抽奖
         * additionalMoney : 0
         * finished : false
         * relationType : 9
         * categoryId : 2
         * limitNumber : 0
         * partInNumber : 4336
         * isqualification : 0
         * istop : 1
         */

        public String shareId;
        /**
         * Holds markup, as the sample shows HTML paragraph tags.
         */
        public String content;
        public int taskCount;
        public String relationFactName;
        public String categoryColor;
        public String categoryName;
        public int relationFactId;
        public String titleDetailV2;
        public int ruleId;
        public int isqualification;
        public int isend;
        public String title;
        /**
         * An int here, while CommonInfoBean keeps newAdditionalMoney as a String.
         */
        public int money;
        public int isofflinePayment;
        public String shareUrl;
        public String endTimeDetail;
        /**
         * endTime and createTime stay as unparsed strings, while endTimeDetail holds ready-made
         * text as in the sample.
         */
        public String endTime;
        public String createTime;
        /**
         * Declared Object, so its runtime type is whatever the deserializer produces; the sample
         * shows null.
         */
        public Object showStyle;
        public int taskQuestionnaireId;
        public int points;
        public int ishot;
        public String imgUrl;
        public int istop;
        public int hospitalNumber;
        public String surplusNumberDetail;
        public int restNumber;
        public int id;
        public int relationType;
        public int type;
        public int sort;
        public int surplusNumber;
        public int selectNumber;
        public CommonInfoBean commonInfo;
        public boolean answer;
        public boolean answerFull;
        /**
         * Also declared Object and null in the sample.
         */
        public Object routingDetail;
        public int additionalMoney;
        public boolean finished;
        public int categoryId;
        public int limitNumber;
        public int partInNumber;
        /**
         * A separate list from the outer users field; the two are not linked.
         */
        public List<?> users;

        /**
         * Shares its field list with TaskRelu3730DetailBean.CommonInfoBean but is a distinct type,
         * so one cannot be assigned to the other.
         */
        public static class CommonInfoBean implements Serializable {
            /**
             * rewardExplain :
             * surplusTimeDetail : 结束
             * isAuth : 0
             * isAppointment : 0
             * relationHospitalCount : 0
             * rewardType : 10
             * taskFile :
             * processIntroduction :
             * showAdditional :
             * advertImg :
             * newAdditionalMoney : 0.00
             * isNowStart : 0
             * advertRule : 0
             * beginTime : 2098-09-09 18:02:04
             * joinCount : 0
             * remindId : 1657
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
            public String newAdditionalMoney;
            public int isNowStart;
            public int advertRule;
            /**
             * beginTime is an unparsed date string.
             */
            public String beginTime;
            public int joinCount;
            public int remindId;
            public String newAdditionalExplain;
            public int showType;
            public int newAdditionalType;
            /**
             * leader and detailUrl have no key in the sample above.
             */
            public String leader;

        }
    }

    /**
     * Same fields as TaskRelu3730DetailBean.ShareInfoBean yet a separate type.
     */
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
}
