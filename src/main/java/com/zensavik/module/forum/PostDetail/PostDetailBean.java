/*
 * Holds a post's detail as Gson decodes it from the detail response, including comments for the
 * comment adapter; its constructor sets the cache period inherited from CacheBean.
 */
package com.zensavik.module.forum.PostDetail;

import com.zensavik.module.common.CacheBean;
import com.zensavik.module.forum.common.PostImageBean;

import java.util.ArrayList;

public class PostDetailBean extends CacheBean {
    public int post_id;
    public int user_id;
    public String nickname;
    public String avatar;
    public int comment_count;
    public int like_count;
    public String title;
    public String content;
    public ArrayList<PostImageBean> img_url;
    public long add_time;
    public ArrayList<PostCommentBean> comments;

    public PostDetailBean(){
        periodTime = 1000*10; //缓存10秒
    }
}
