/*
 * Holds one trial list row, and getTrialId picks which of its two ids stands for the trial.
 */
package com.zensavik.dia.common.bean.mine;

public class TrialListBean {

    /**
     * id : 47
     * trialId : 56
     * yysItemType : 2
     * trialTitlePopular :
     * trialTitleProfessional :
     * trialStatus : 4
     * registerNumber : 是的 撒的
     * trialStatusName :
     * shareUrl :
     * follow : false
     * trialStages : 2
     */

    public int id;
    public int trialId;
    public int yysItemType;
    public String trialTitlePopular;
    public String trialTitleProfessional;
    public int trialStatus;
    public String registerNumber;
    public String trialStatusName;
    public String shareUrl;
    public boolean follow;
    public int trialStages;
//    专区标签轮播使用字段
    public String trialStatusColor;


    /**
     * Returns trialId unless it is 0, and then uses id instead: trialId 56 gives 56, while trialId
     * 0 with id 47 gives 47.
     */
    public int getTrialId() {
        return trialId == 0?id:trialId;
    }



    public TrialListBean(){}



    /**
     * Sets only yysItemType, leaving every other field at its default.
     */
    public TrialListBean(int yysItemType){
        this.yysItemType = yysItemType;
    }

}
