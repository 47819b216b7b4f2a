/*
 * Public-field data for one question row. MasterDetailQuestionAdapter reads it directly and treats
 * add_time as seconds.
 */
package com.zensavik.module.home.special.master;

public class MasterDetailQuestionBean  {
    public int post_id ;
    public int comment_count ;
    public int collect_count ;
    public String title ;
    public int teacher_sign ;
    public int master_sign ;
    public int is_notice ;
    public long add_time ;
    public String audio_url ;

}
