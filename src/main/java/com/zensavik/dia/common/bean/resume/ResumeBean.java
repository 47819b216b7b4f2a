/*
 * Holds a resume's completion ratio and version, and the attachment's url, id and name.
 */
package com.zensavik.dia.common.bean.resume;

public class ResumeBean {

    public double completion;
    public int currentVersion;
    public String url;
    public int resumeAttachmentId;
    public String attachmentName;
}
