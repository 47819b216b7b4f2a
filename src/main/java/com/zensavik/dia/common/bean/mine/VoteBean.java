package com.zensavik.dia.common.bean.mine;

/**
 * Article-style content item. ishot, istop and isdeleted are int flags, while follow is a boolean.
 */
public class VoteBean {

    /**
     * id : 12
     * content : <p>的发的发生啊</p>
     * imgUrl :
     * remark : 留作备注
     * status : 1
     * isdeleted : 0
     * createTime : 2017-08-31 15:51:40
     * updateTime : 2017-09-21 19:13:58
     * commentCount : 0
     * title : 收到的 
     * readCount : 6
     * userId : 0
     * istop : 1
     * shareUrl : www.baidu.com
     * ishot : 0
     * follow : false
     * likeCount : 0
     * summary : 3角色vsad 地方大水淼s
     * followCount : 0
     */
    public int followCount;
    public int id;
    public String content;
    public String imgUrl;
    public String remark;
    public int status;
    public int isdeleted;
    public String createTime;
    public String updateTime;
    public int commentCount;
    public String title;
    public int readCount;
    public int userId;
    public int likeCount;
    public String summary;
    public boolean follow;


    public String shareUrl;
    public int ishot;
    public int istop;
}
