/*
 * A list-item course contract that adds grade and study texts, teacher details, a view-count flag
 * and new/hot flags. COURSE_TAG_NEW is 1 and COURSE_TAG_HOT is 2.
 */
package com.zensavik.dia.train.model;

/**
 * 课程列表数据
 */
public interface ITrainCourse extends IBaseTrainCourse {

    int COURSE_TAG_NEW = 1;
    int COURSE_TAG_HOT = 2;

    String getCourseGradeStr();

    String getCourseIntroduce();

    String getCourseStudyNumber();

    String getCourseStudyProgress();

    String getCourseTeacherName();

    String getCourseTeacherTitle();

    boolean showViewCountLabel();

    boolean isNewCourse();

    boolean isHotCourse();
}
