/*
 * Holds a course's comment list and its formatted total. getCommentCountStr builds the tab label:
 * the bare label when the total is missing or exactly "0", otherwise the label with the total in
 * parentheses, so "12" gives "评价(12)".
 */
package com.zensavik.dia.train.model;

import android.text.TextUtils;

import java.util.List;

public class CourseAppraiseBean {
    public String commentCountFormat;   //评论总数
    public List<CourseAppraiseListBean> comments;

    public CourseAppraiseBean() {
    }

    public String getCommentCountStr() {
        if (TextUtils.isEmpty(commentCountFormat)) {
            return "评价";
        }
        if (TextUtils.equals(commentCountFormat, "0")) {
            return "评价";
        }
        return "评价(" + commentCountFormat + ")";
    }
}
