/*
 * Groups one resume's basic info with its education, work, trial and skill lists; each list stays
 * null until assigned.
 */
package com.zensavik.dia.common.bean.resume;

import java.util.List;

public class ResumeDetailBean {

    public ResumeBasicInfoBean userResume;
    public List<ResumeEduBean> resumeEdus;
    public List<ResumeWorkBean> resumeWorkings;
    public List<ResumeTrialBean> resumeTrials;
    public List<ResumeSkillBean> resumeSkills;

}
