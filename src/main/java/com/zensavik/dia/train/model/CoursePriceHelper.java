package com.zensavik.dia.train.model;

import android.text.TextUtils;

/**
 * Price texts of a course shared by the course beans.
 */
public class CoursePriceHelper {

    /**
     * "免费" for a free course, else its price in 研值, e.g. "30研值".
     */
    public static String getCoursePriceStr(IBaseTrainCourse course) {
        return saleTypeIsFree(course) ? "免费" : course.getCoursePrice() + "研值";
    }

    /**
     * Free by sale type, or priced at nothing.
     */
    public static boolean saleTypeIsFree(IBaseTrainCourse course) {
        if (course.courseIsFree()) {
            return true;
        }
        String price = course.getCoursePrice();
        try {
            return TextUtils.isEmpty(price) || Double.parseDouble(price) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Free when the course has no price or a price of nothing.
     */
    public static boolean courseIsFree(IBaseTrainCourse course) {
        String price = course.getCoursePrice();
        try {
            return TextUtils.isEmpty(price) || Double.parseDouble(price) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
