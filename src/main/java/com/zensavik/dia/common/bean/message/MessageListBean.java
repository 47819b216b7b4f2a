/*
 * Holds one message notification with its sender, content, timing, routing and source data. Getter
 * and setter pairs store and return values unchanged. id, isread and sourceData are also public,
 * so code can read or write them directly as well as through the accessors. Serializable lets
 * instances pass through Java serialization, which every field here supports because each is a
 * String or an int.
 */
package com.zensavik.dia.common.bean.message;

import java.io.Serializable;

public class MessageListBean implements Serializable {

    /**
     * content : 3条公告，一片代码，苹果手机会被发爆。
     * createTime : 1526016000
     * createTimeDetail : 2017-09-17 18:08:10
     * id : 9
     * isread : 0
     * routingContent : 消息通知
     * routingParameter : user
     * routingType : url
     * title : 消息
     * type : 1
     * userId : 46
     * module : broadcast
     * sourceUserId : 0
     * sourceData:评论申请精华的评论id
     */

    private String avatar;
    private String content;
    private String createTime;
    private String createTimeDetail;
    public int id;
    /**
     * Holds the read state as an int with no range check; setIsread stores any value it is given.
     */
    public int isread;
    private String nickname;
    private String routingContent;
    private String routingParameter;
    private String routingType;
    private String title;
    private int type;
    private String url;
    private int userId;
    private String module; //broadcast,system,interactive
    private int sourceUserId;
    /**
     * Public and without accessors, unlike most fields around it.
     */
    public String sourceData;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeDetail() {
        return createTimeDetail;
    }

    public void setCreateTimeDetail(String createTimeDetail) {
        this.createTimeDetail = createTimeDetail;
    }

    /**
     * Returns the same public id field, so a direct write to id shows up here.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRoutingContent() {
        return routingContent;
    }

    public void setRoutingContent(String routingContent) {
        this.routingContent = routingContent;
    }

    public String getRoutingParameter() {
        return routingParameter;
    }

    public void setRoutingParameter(String routingParameter) {
        this.routingParameter = routingParameter;
    }

    public String getRoutingType() {
        return routingType;
    }

    public void setRoutingType(String routingType) {
        this.routingType = routingType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSourceUserId() {
        return sourceUserId;
    }

    public void setSourceUserId(int sourceUserId) {
        this.sourceUserId = sourceUserId;
    }

    /**
     * Returns the raw module string; this class does not check it against the three values listed
     * on the field.
     */
    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }
}
