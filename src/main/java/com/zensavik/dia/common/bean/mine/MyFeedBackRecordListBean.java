package com.zensavik.dia.common.bean.mine;

import java.util.List;

public class MyFeedBackRecordListBean {

    /**
     * id : 1
     * type : 1
     * content : 你好，我想问一下
     * imgUrl :
     * routingType : 答案
     * routingParameter : 答案
     * userId : 1
     * isresolve : 是否已经解决
     * iscommon : 是否常见问题
     * replyContent : 回复内容
     * adminUserId : 管理员ID
     * createTime : 时间
     * points : 积分
     */

    public int id;
    public int type;
    public String content;
    public String imgUrl;
    public String routingType;
    public String routingParameter;
    public int userId;
    public int isresolve;
    public int iscommon;
    public String replyContent;
    public int adminUserId;
    public String createTime;
    public int points;
    /**
     * A list of image URLs alongside the single imgUrl field.
     */
    public List<String> imgUrls;


}
