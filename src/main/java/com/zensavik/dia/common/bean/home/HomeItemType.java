/*
 * Defines the int codes for the row kinds of the home and article lists. The @IntDef annotation
 * checks these codes wherever a value is marked @HomeItemType. The constants are plain ints, and
 * source retention means the annotation adds nothing at runtime.
 */
package com.zensavik.dia.common.bean.home;

import androidx.annotation.IntDef;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({
        HomeItemType.ARTICLE_TYPE_EMPTY,
        HomeItemType.HOME_TOP_BANNER,
        HomeItemType.HOME_TOOL_LIST_TITLE,
        HomeItemType.HOME_TOOL_LIST,
        HomeItemType.HOME_ACTIVITY_BANNER,
        HomeItemType.HOME_TASK_TITLE,
        HomeItemType.HOME_TASK,
        HomeItemType.HOME_ARTICLE_POST,
        HomeItemType.HOME_ARTICLE_POST_VIDEO,
        HomeItemType.HOME_ARTICLE_TOPIC,
        HomeItemType.HOME_ARTICLE_TOPIC_VIDEO,
        HomeItemType.HOME_ARTICLE_SUBJECT,
        HomeItemType.HOME_ARTICLE_SUBJECT_VIDEO,
        HomeItemType.HOME_ARTICLE_TITLE,
        HomeItemType.HOME_COURSE_TITLE,
        HomeItemType.HOME_COURSE_LIST,
        HomeItemType.ARTICLE_TOPIC_TOP_DETAIL,
        HomeItemType.ARTICLE_TOPIC_TOP_DETAIL_VIDEO,
        HomeItemType.ARTICLE_SUBJECT_DETAIL,
        HomeItemType.ARTICLE_SUBJECT_DETAIL_VIDEO,
        HomeItemType.ARTICLE_SUBJECT_SUMMARY,
        HomeItemType.ARTICLE_TOPIC_LIST_TITLE,
        HomeItemType.HOME_LIVE_TITLE,
        HomeItemType.HOME_LIVE_LIST
})
@Documented
@Retention(RetentionPolicy.SOURCE)
public @interface HomeItemType {
    // Beans elsewhere return the raw numbers 1 and 4, so renumbering a constant would silently
    // change which row kind those beans match.
    int ARTICLE_TYPE_EMPTY = 0;
    int HOME_TOP_BANNER = 1;
    int HOME_TOOL_LIST_TITLE = 2;
    int HOME_TOOL_LIST = 3;
    int HOME_ACTIVITY_BANNER = 4;
    int HOME_TASK_TITLE = 5;
    int HOME_TASK = 6;
    int HOME_ARTICLE_POST = 7;
    int HOME_ARTICLE_POST_VIDEO = 8;
    int HOME_ARTICLE_TOPIC = 9;
    int HOME_ARTICLE_TOPIC_VIDEO = 10;
    int HOME_ARTICLE_SUBJECT = 11;
    int HOME_ARTICLE_SUBJECT_VIDEO = 12;
    int HOME_ARTICLE_TITLE = 13;
    int HOME_COURSE_TITLE = 14;
    int HOME_COURSE_LIST = 15;
    int ARTICLE_TOPIC_TOP_DETAIL = 16;
    int ARTICLE_TOPIC_TOP_DETAIL_VIDEO = 17;
    int ARTICLE_SUBJECT_DETAIL = 18;
    int ARTICLE_SUBJECT_DETAIL_VIDEO = 19;
    int ARTICLE_SUBJECT_SUMMARY = 20;
    // The codes skip 21, so they run from 0 to 24 with a gap and do not form a dense range.
    int ARTICLE_TOPIC_LIST_TITLE = 22;
    int HOME_LIVE_TITLE = 23;
    int HOME_LIVE_LIST = 24;

}
