/*
 * Describes one education entry of a resume, with start and end dates held as long values.
 */
package com.zensavik.dia.common.bean.resume;

import java.io.Serializable;

public class ResumeEduBean implements Serializable {

    public int id;
    public String undergraduate;
    public String graduate;      //学历
    public long endDate;
    public long startDate;
    public String school;
    public String graduateName; //毕业院校
    public String graduateCode; //专业

    public String createTime;

    /**
     * Reads graduate rather than graduateName.
     */
    public String getGraduateNameStr() {
        return graduate;
    }
}
