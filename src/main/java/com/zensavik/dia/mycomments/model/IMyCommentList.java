/*
 * Read contract for one comment entry, exposing its id, site, text, time and tags, plus a deletion
 * flag that callers can set.
 */
package com.zensavik.dia.mycomments.model;

import java.io.Serializable;
import java.util.List;

/**
 * 评论列表项
 */
public interface IMyCommentList extends Serializable{
    int getId();
    boolean isDelete();
    void setDelete(boolean isDelete);
    String getSiteName();
    String getCommentDesc();
    String getCommentTime();
    List<? extends IMyCommentTag> getTags();
}
