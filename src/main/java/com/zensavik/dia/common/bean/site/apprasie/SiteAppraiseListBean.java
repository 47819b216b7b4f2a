/*
 * Models one site comment or reply, with nested replies in comments. Its getters give display code
 * non-null text and a liked flag.
 */
package com.zensavik.dia.common.bean.site.apprasie;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class SiteAppraiseListBean implements Serializable {

    /**
     "id": 14,
     "timestamp": 1472172980000,
     "parentCommentId": 5,
     "likeCount": 0,
     "commentCount": 0
     */

    public int id;
    public int userId;
    public String nickname;
    public String avatar;
    public String comment;
    public long timestamp;
    /**
     * Defaults to "" rather than null when the server omits it.
     */
    public String parentCommentId = "";//	二级评论id
    public int likeCount;
    public String likeCountFormat;
    public int commentCount;
    public String commentCountFormat;
    public String replyNickname;
    public List<SiteAppraiseListBean> comments;
    public String commentTime;
    public int likeStatus;

    /**
     * Maps a null or empty comment to "".
     */
    public String getComment() {
        if (TextUtils.isEmpty(comment))
            return "";
        else
            return comment;
    }

    /**
     * Returns the server's preformatted string as is and never reads commentCount; it is null if
     * the server omitted it.
     */
    public String getCommentCountStr() {
        return commentCountFormat;
    }

    public String getLikeCountStr() {
        return likeCountFormat;
    }

    public String getReplyNickname() {
        if (TextUtils.isEmpty(replyNickname))
            return "";
        else
            return replyNickname;
    }

    /**
     * Only a likeStatus of exactly 1 counts as liked; 0 or any other value does not.
     */
    public boolean isLike() {
        return likeStatus == 1;
    }

    public SiteAppraiseListBean() {
    }

    /**
     * Builds a comment from text, author and display time only; ids and counts stay 0, and
     * parentCommentId stays "".
     */
    public SiteAppraiseListBean(String comment, String nickname, String avatar, String commentTime) {
        this.comment = comment;
        this.nickname = nickname;
        this.avatar = avatar;
        this.commentTime = commentTime;
    }
}
