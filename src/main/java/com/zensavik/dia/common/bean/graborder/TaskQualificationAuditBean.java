/*
 * Status and contact details of a task qualification review. It holds routing types and detail
 * text for the resume and card parts, plus a flag for showing the card.
 */
package com.zensavik.dia.common.bean.graborder;

/**
 * 任务-资质审核详情
 */
public class TaskQualificationAuditBean {
    public int id;
    public int status;
    public String statusName;
    public String statusDetail;
    public String mobile;
    public String email;
    public String resumeRoutingType;
    public String resumeDetail;
    public String cardRoutingType;
    public String cardDetail;
    public int isShowCard;

    public TaskQualificationAuditBean() {
    }
}
