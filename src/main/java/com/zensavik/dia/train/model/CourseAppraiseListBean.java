/*
 * One course comment or reply. Its text getters turn null or empty fields into "". The nested
 * comments list holds replies of the same type, which forms a tree. Comment and like counts come
 * both as display strings and as ints. isLike treats only likeStatus 1 as liked.
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class CourseAppraiseListBean implements Serializable {

    public int id;      //课程评论id

    private String nickname;        //昵称
    private String avatar;          //头像
    public int userId;              //用户id
    public String commentCountFormat;     //评论数量
    public int commentCount;     //评论数量
    private String comment;         //评论内容

    public String likeCountFormat;        //点赞数量
    public int likeCount;      //点赞数量
    public int likeStatus;          //点赞状态  0没点赞 1已点赞
    private String commentTime;     //评论时间
    public long timestamp;          //评论时间戳
    /**
     * Defaults to "" rather than null.
     */
    public String parentCommentId = "";  //被评论的ID
    public String replyNickname;

    public List<CourseAppraiseListBean> comments;   //用在作为评论数据时回复的评论
    /**
     * Defaults to "". The one-argument constructor sets only this field, giving an item that
     * carries just a total count.
     */
    public String totalCourseAppraiseCommentCount = "";

    public CourseAppraiseListBean() {
    }

    public CourseAppraiseListBean(String totalCourseAppraiseCommentCount) {
        this.totalCourseAppraiseCommentCount = totalCourseAppraiseCommentCount;
    }

    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        return nickname;
    }

    public String getAvatar() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        }
        return avatar;
    }

    public String getCommentCountStr() {
        if (TextUtils.isEmpty(commentCountFormat)) {
            return "";
        }
        return commentCountFormat;
    }

    public String getComment() {
        if (TextUtils.isEmpty(comment)) {
            return "";
        }
        return comment;
    }

    public String getLikeCountStr() {
        if (TextUtils.isEmpty(likeCountFormat)) {
            return "";
        }
        return likeCountFormat;
    }

    public String getCommentTime() {
        if (TextUtils.isEmpty(commentTime)) {
            return "";
        }
        return commentTime;
    }

    public boolean isLike() {
        // Any value other than 1, including 0 and unknown codes, counts as not liked.
        return likeStatus == 1;
    }

    public String getReplyNickname() {
        if (TextUtils.isEmpty(replyNickname)) {
            return "";
        }
        return replyNickname;
    }
}
