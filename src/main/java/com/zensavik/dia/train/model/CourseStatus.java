/*
 * Course exam states, each with a code and a display text. getCourseStatus maps an int to a
 * constant.
 */
package com.zensavik.dia.train.model;

public enum CourseStatus {
    NOTHING(0, "默认状态"),
    EXAMINATION_UN_START(1, "去考试"),
    EXAMINATION_END_NOT_CHECK(2, "已考完 待阅卷");

    public int code;
    public String desc;

    CourseStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /**
     * Checks literal 1 and 2 rather than the code fields. Any other value, including 0 and
     * negatives, returns NOTHING.
     */
    public static CourseStatus getCourseStatus(int status) {
        if (status == 1) {
            return EXAMINATION_UN_START;
        } else if (status == 2) {
            return EXAMINATION_END_NOT_CHECK;
        } else {
            return NOTHING;
        }
    }
}
