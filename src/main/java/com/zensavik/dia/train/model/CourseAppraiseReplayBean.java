/*
 * Pairs one comment's detail with a list of further comments, both of type CourseAppraiseListBean.
 */
package com.zensavik.dia.train.model;

import java.util.List;

public class CourseAppraiseReplayBean {

    public List<CourseAppraiseListBean> comments;

    public CourseAppraiseListBean detail;
}
