/*
 * Public-field data holder for one question summary with its counts.
 */
package com.zensavik.module.home.special.master;

public class MasterMainQuestionBean {
    public int master_commented ;
    public int post_id ;
    public String title ;
    public int comment_count ;
    public int collect_count ;
}
