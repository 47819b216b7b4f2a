/*
 * Contract for one tag: a name, and a selection flag that callers can toggle.
 */
package com.zensavik.dia.mycomments.model;

import java.io.Serializable;

/**
 * 标签项
 */
public interface IMyCommentTag extends Serializable{
    String getTagName();
    boolean isSelected();
    void setSelectedStatus(boolean isSelected);
}
