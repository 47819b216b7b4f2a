/*
 * Holds a question post that Gson fills by matching JSON keys to the public field names, so
 * renaming a field stops that key from being read. MasterBean describes the answering master, and
 * QuestionDetailAnswerBean describes each answer in comments, the items that QuestionDetailAdapter
 * renders. QuestionPresenter.submit2 builds one of these from the result object of its response.
 */
package com.zensavik.module.forum.forumDetail.question;

import com.zensavik.module.common.ImageBean;
import com.zensavik.module.forum.forumDetail.ImgUrlBean;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionDetailBean implements Serializable {
    public int user_id;
    public int is_collect;
    public String content;
    public String title;
    public String avatar;
    public String nickname;
    public String real_name;
    public int is_notice;
    public int is_owner;
    public int collect_count;
    public int master_sign;
    public int teacher_sign;
    public int comment_count;
    public int post_id;
    public int like_count;
    public long add_time;
    public ArrayList<ImgUrlBean> img_url;
    public ArrayList<QuestionDetailAnswerBean> comments;//讨论区
    public int audio_duration;
    public String audio_url;

    public MasterBean master;

    public class MasterBean implements Serializable{
        public int   audio_duration;
        public String audio_url;
        public String master_desc;
        public int    is_active;
        public String  nickname;
        public String  real_name;
        public String  master_title;
        public int      user_id;
        public String  avatar;
    }
    /**
     * Like MasterBean, this is an inner, non-static class, so it has a hidden field for the
     * enclosing QuestionDetailBean, and Java serialization writes that field too.
     */
    public class QuestionDetailAnswerBean implements Serializable{
        public int comment_id;
        public int post_id;
        public int comment_user_id;
        public int like_count;
        public int unlike_count;
        public int parent_id;
        public String nickname;
        public String avatar;
        public String content;
        public int post_user_id;
        public int user_id;
        public int floor;
        public ArrayList<ImageBean> img_url;
        public int identification_status;
        public long add_time;
    }
}
