/*
 * Holds one comment on the detail screen, parsed by Gson in CommentPresenter.commit. add_time is
 * in seconds, and comments holds the replies that EssenceDetailAdapter.addReplyItem prepends to.
 */
package com.zensavik.module.forum.forumDetail.essence;

import com.zensavik.module.forum.forumDetail.ImgUrlBean;

import java.util.ArrayList;

public class EssenceDetailCommentBean {
    public int post_id;
    public int post_user_id;
    public int comment_id;
    public int parent_id;
    public int comment_user_id;
    public String nickname;
    public String avatar;
    public int user_id;
    public String content;
    public long add_time;
    public ArrayList<ImgUrlBean> img_url;
    public int like_count;
    public int unlike_count;
    public ArrayList<EssenceDetailCommentBean> comments;
}
