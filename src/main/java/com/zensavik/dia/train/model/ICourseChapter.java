/*
 * A chapter contract that adds id, name, score, time, a CourseStatus, free and trial flags, a
 * header flag and a playability check to the routing data from IBaseDataSign.
 */
package com.zensavik.dia.train.model;

public interface ICourseChapter extends IBaseDataSign {
    int getCourseChapterId();

    String getCourseChapterName();

    String getCourseChapterScore();

    String getCourseChapterTime();

    CourseStatus getCourseChapterStatus();

    boolean isFreeCourseChapter();

    /**
     * @return 是否展示试看标签
     */
    boolean showTryAndSeeCourseChapterTag();

    boolean isHeaderType();

    /**
     * 当前章节是否能播放
     */
    boolean currentChapterCanPlay();
}
