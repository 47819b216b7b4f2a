/*
 * Serializable detail of one job recommendation: job, company and salary text, status fields, an
 * upload flag and a list of attachment entries.
 */
package com.zensavik.dia.common.bean.tools;

import java.io.Serializable;
import java.util.List;

public class JalneRaDetailBean implements Serializable {
    public String salaryInfo;
    public int recommendStatus;
    public String locationText;
    public String jobName;
    public List<RecommendAttachmentBean> recommendAttachments; //File
    public String companyName;
    public String jobCategoryDesc;
    public int id;
    public boolean uploadFlag;
    public String jobRequirements;
    public String companyLogo;
    public String companyBenefits;

    public static class RecommendAttachmentBean implements Serializable {
        public String attachmentPath;
        public String attachmentName;
        /**
         * Boxed Long, so a missing creation time stays null instead of 0.
         */
        public Long createdTime;
    }
}
