/*
 * Question post row that Gson fills. add_time is multiplied by 1000 before it is used as a Date.
 */
package com.zensavik.module.tool.organizationDetail;

public class OrganizationDetailQuestionBean {
    public String title;
    public int post_id;
    public String audio_url;
    public int is_notice;
    public int comment_count;
    public int master_sign;
    public int teacher_sign;
    public long add_time;
}
