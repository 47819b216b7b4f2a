/*
 * Wraps a single CourseAppraiseListBean, which stays null until it is assigned.
 */
package com.zensavik.dia.train.model;

public class CourseAppraiseSimpleDetailBean {

    public CourseAppraiseListBean detail;
}
