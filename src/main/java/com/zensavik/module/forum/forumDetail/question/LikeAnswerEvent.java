package com.zensavik.module.forum.forumDetail.question;

/**
 * Event posted to signal a like or unlike of an answer.
 */
public class LikeAnswerEvent {
    public static int LIKE = 1;//点赞
    public static int UNLIKE = 2;//取消点赞
    /**
     * Id of the answer this event refers to, held per instance.
     */
    public int commentId;
    int type;
    public LikeAnswerEvent(int TYPE) {
        this.type = TYPE;
    }
    public LikeAnswerEvent(int type,int commentid){
        this.type=type;
        this.commentId=commentid;
    }
}
