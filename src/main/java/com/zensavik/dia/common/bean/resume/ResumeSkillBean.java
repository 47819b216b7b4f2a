/*
 * Holds one skill entry linked to a user and a resume through userId and userResumeId, with
 * receiveDate as a long.
 */
package com.zensavik.dia.common.bean.resume;

import java.io.Serializable;

public class ResumeSkillBean implements Serializable {
    public int id;
    public int userId;
    public int userResumeId;
    public String name;
    public String createTime;
    public String updateTime;
    public long receiveDate;


}
