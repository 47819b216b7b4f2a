/*
 * Describes one trial entry of a resume: duty, stage, indication, identity, and start and end
 * dates held as longs.
 */
package com.zensavik.dia.common.bean.resume;

import java.io.Serializable;

public class ResumeTrialBean implements Serializable {

    public String majorDuty;
    public String stagesCode;
    public String stagesName;
    public String stagesRemark;
    public String indication;
    public int id;

    public int identityId;
    public String identityName;
    public String identityRemark;
    public String identity;

    // 项目阶段， 不写空
    public String stages;
    public long startDate;
    public long endDate;
    /**
     * get_identity and getPositionName both return identityName; the identityId, identity and
     * identityRemark fields are not read here.
     */
    public String get_identity() {
        return identityName;
    }

    public String getPositionName() {
        return identityName;
    }

    /**
     * Returns the raw stages field, not stagesName or stagesCode.
     */
    public String get_stages() {
        return stages;
    }

}
