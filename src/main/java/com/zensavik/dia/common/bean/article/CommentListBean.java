package com.zensavik.dia.common.bean.article;

import java.io.Serializable;
import java.util.List;

/**
 * Used both as a parent comment (itemType 1) and a child reply (itemType 2), with replies held in
 * childrenCommentList.
 */
public class CommentListBean implements Serializable {
    public int itemType; // 1 是父级，2 是子级
    public boolean seeMoreComment; // 子级回复的评论是否展示查看全部回复
    public boolean showExpandBtn = false; // 是否显示评论全文按钮

    public int commentId;//评论id
    public String createTime;//发布时间
    public String createTimeFormat;//时间
    public String nickname;//当前用户的昵称
    public String replyContent;//当前评论的内容
    public String avatar;//当前评论用户的头像
    public int articleIsdeleted;// 0-发布，1-下架
    public int articleId;//文章id
    public int userId;//用户id
    public int likeCount;//点赞综述
    public int replyUserId;//被回复评论的用户id
    public String replyNickname;//被回复评论的用户昵称
    public String articleTitle;//帖子标题
    public String replayContent;//帖子内容摘要
    public List<CommentListBean> childrenCommentList;//子集
    public int approveStatus;//认证 0:未认证; 1: 完善基本资料; 2:完善工作信息; 3:完善专业认证
    public boolean like;//点赞状态（0未赞，大于0，点赞状态）
    public boolean expand = false;//是否显示评论内容全文，显示内容全文，true
    public String contentDetail;//详情内容
    public int parentId;//父级评论id
    public int topId;//置顶小红旗（0未置顶，第3位数，置顶小红旗0不显示，1显示）
    public String shareUrl;//分享链接
    public int articleStatus;// 0-发布，1-下架

    public CommentListBean() {
    }

    public String getCreateTimeFormat(){
        return createTimeFormat;
    }

    /**
     * Formats the raw likeCount, so 1200 gives "1200" with no abbreviation.
     */
    public String getLikeCountStr() {
        return String.valueOf(likeCount);
    }

    /**
     * A null replyNickname is rendered as "null" before the suffix.
     */
    public String getReplyNicknameStr(){
        return replyNickname + " 发表了评论：";
    }

    /**
     * 专家端：只在视图中使用到，请勿使用此值做其他用处，如约评转诊等
     */
    public CommentListBean(int parentId,boolean showExpandBtn) {
        this.parentId = parentId;
        this.showExpandBtn = showExpandBtn;
    }
}
