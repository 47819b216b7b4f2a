/*
 * Describes one work entry of a resume: company, duty, identity, and start and end dates held as
 * longs.
 */
package com.zensavik.dia.common.bean.resume;

import java.io.Serializable;

public class ResumeWorkBean implements Serializable {
    public int id;
    public int identityId;
    public String identityName;
    public String identityRemark;
    public long startDate;
    public long endDate;
    public String company;
    public String majorDuty;

    /**
     * Exposes identityName as the position name, matching the method of the same name on trial
     * entries.
     */
    public String getPositionName() {
        return identityName;
    }

}
