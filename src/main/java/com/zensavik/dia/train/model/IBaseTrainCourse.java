/*
 * The basic course contract shared by ITrainCourse and ITrainCourseDetail. The sale-type constants
 * 0 and 1 are implicitly public static final.
 */
package com.zensavik.dia.train.model;

import java.io.Serializable;

/**
 * 课程基本内容
 */
public interface IBaseTrainCourse extends Serializable {

    int SALE_TYPE_FREE = 0;
    int SALE_TYPE_YAN_ZHI = 1;

    int getCourseId();

    String getCourseTitle();     //课程标题

    String getCourseCoverUrl();   //课程封面

    /**
     * There are two price forms: the raw price here and the string from getCoursePriceStr.
     */
    String getCoursePrice();

    String getCoursePriceStr();

    boolean courseIsFree();

    boolean saleTypeIsFree();

}
