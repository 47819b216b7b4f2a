/*
 * Chapter learning states, each with a numeric code from 0 to 2 in declaration order and a display
 * text. There is no lookup from a code here.
 */
package com.zensavik.dia.train.model;

public enum CourseChapterStatus {
    STUDY_ING(0, "学习中"),
    STUDY_END(1, "已学习"),
    EXAMINATION_END(2, "已考试");

    public int code;
    public String desc;

    CourseChapterStatus(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
