/*
 * Plain data holder for one question post, made only of public snake_case fields with no
 * behaviour.
 */
package com.zensavik.module.forum.forumDetail.question;

public class QuestionBean {
    public int post_id;
    public String forum_title;
    public long add_time;
    public String title;
    public String audio_url;
    public int comment_count;
    public int collect_count;
    public int master_sign;
    public int teacher_sign;
    public int is_notice;
}
