/*
 * Plain tag holding a name fixed at construction and a selection flag that starts false and
 * changes only through setSelectedStatus.
 */
package com.zensavik.dia.mycomments.model;

/**
 * 标签项
 */
public class MyCommentTagBean implements IMyCommentTag {
    private String tagName;

    private boolean isSelected;

    public MyCommentTagBean(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelectedStatus(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
