/*
 * Summarizes a resume's completion, version and attachment.
 */
package com.zensavik.dia.common.bean.resume;

import java.io.Serializable;

public class ResumeListBean implements Serializable {

    public double completion;
    public int currentVersion;
    public String url;
    public String attachmentName;
    /**
     * Starts at -1, so an id that was never assigned differs from 0.
     */
    public int resumeAttachmentId = -1;
}
