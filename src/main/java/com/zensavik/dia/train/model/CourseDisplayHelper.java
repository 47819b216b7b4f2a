package com.zensavik.dia.train.model;

import android.text.TextUtils;

/**
 * Texts of a course card shared by the course beans.
 */
public class CourseDisplayHelper {

    /**
     * Teacher name and title, e.g. "张三 主任医师".
     */
    public static String getCourseIntroduce(ITrainCourse course) {
        String name = course.getCourseTeacherName();
        String title = course.getCourseTeacherTitle();
        if (TextUtils.isEmpty(title)) {
            return name;
        }
        return TextUtils.isEmpty(name) ? title : name + " " + title;
    }

    /**
     * How many have studied it, e.g. "128人学习"; "" when the count is not shown.
     */
    public static String getCourseStudyProgress(ITrainCourse course) {
        return course.showViewCountLabel() ? course.getCourseStudyNumber() + "人学习" : "";
    }

    /**
     * The course's tag: "新课", "热门" or "".
     */
    public static String getCourseGradeStr(ITrainCourse course) {
        if (course.isNewCourse()) {
            return "新课";
        }
        return course.isHotCourse() ? "热门" : "";
    }

    /**
     * A course bean without tag data is neither new nor hot and shows no study count.
     */
    public static boolean isHotCourse(ITrainCourse course) {
        return false;
    }

    public static boolean isNewCourse(ITrainCourse course) {
        return false;
    }

    public static String getCourseStudyNumber(ITrainCourse course) {
        return "";
    }

    public static boolean showViewCountLabel(ITrainCourse course) {
        return false;
    }
}
