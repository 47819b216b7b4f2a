/*
 * Holds a resume attachment's id, owner, url, version and name; both time fields are typed Object.
 */
package com.zensavik.dia.common.bean.resume;

public class ResumeEnclosureBean {

    public int id;
    public int userId;
    public Object createTime;
    public Object updateTime;
    public String url;
    public int currentVersion;
    public String attachmentName;
}
