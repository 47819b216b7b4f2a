/*
 * Holds identity verification data: image URLs, remarks, points and status, plus step and
 * isFirstStep, which are set locally. An instance initializer gives every new object an empty
 * professionRemark and places it at step 1 as the first step.
 */
package com.zensavik.dia.common.bean.mine;

import java.io.Serializable;

public class IdentifyInfoBean implements Serializable {

    /**
     * identificationType: 1
     * identificationTypeRemark:
     * points: 20
     * professionRemark
     * identificationRemark:
     * identificationStatus: 1
     */
    public int identificationType;
    public String identificationImgUrl;
    public String identificationImgUrl2;
    public String identificationTypeRemark;
    public int points;
    public String professionRemark;
    public String identificationRemark;
    public int identificationStatus;

    //本地添加
    public boolean isFirstStep;
    public int step;

    /**
     * Returns identificationRemark, not professionRemark or identificationTypeRemark.
     */
    public String getRemark() {
        return identificationRemark;
    }

    {
        professionRemark = "";
        isFirstStep = true;
        step = 1;
    }
}
