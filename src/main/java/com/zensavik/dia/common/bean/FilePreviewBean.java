/*
 * Serializable description of a file to preview: name, URL and image, plus from, taskId and
 * taskRuleId, which the three-argument constructor leaves null.
 */
package com.zensavik.dia.common.bean;

import java.io.Serializable;

public class FilePreviewBean implements Serializable {
    public String filename;
    public String fileUrl;
    public String fileImg;
    public String from;
    public String taskId;
    public String taskRuleId;

    public FilePreviewBean(String filename, String fileUrl, String fileImg) {
        this.filename = filename;
        this.fileUrl = fileUrl;
        this.fileImg = fileImg;
    }

    public FilePreviewBean() {
    }
}
