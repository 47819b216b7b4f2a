/*
 * A course detail contract. Here the grade is a double, where the list contract gives it as a
 * string.
 */
package com.zensavik.dia.train.model;

/**
 * 课程详情所用数据
 */
public interface ITrainCourseDetail extends IBaseTrainCourse {

    double getCourseGrade();

    String getCourseCommentCount();

    String getCoursePublishTime();

    String getCourseTeacherName();

    String getCourseTeacherTitle();

    String getCourseTeacherAvatar();

    String getCourseStudyNumber();

    String getCourseIntroduce();
}
