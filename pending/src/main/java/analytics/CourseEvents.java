/*
 * Records course and live-session analytics events through static, stateless methods that need no
 * Context, since each one starts its event with EventBuilder.createWithoutContext. Each method
 * passes an event key and a Chinese display name, adds its arguments through put as key, value and
 * Chinese description, and ends the chain with track(). Most methods attach a single ID, using the
 * CourselistDetailID property for course events and webcastDetailID for live events. Each call
 * records one event, so callers invoke these once per user action.
 */
package analytics;

import app.analytics.EventBuilder;

/**
 * 课程相关统计
 */
public class CourseEvents {

    /**
     * [课程]继续学习
     *
     * @param courseDetailId 课程ID
     */
    public static void logContinueLearning(String courseDetailId) {
        // Uses the same CourselistDetailID property as the click, evaluation, purchase and share
        // events below, so they all carry the course ID under one name.
        EventBuilder.createWithoutContext("ContinueLearning", "继续学习")
                .put("CourselistDetailID", courseDetailId, "课程ID")
                .track();
    }

    /**
     * [课程]点击课程分类
     *
     * @param courseClassificationId 课程分类ID
     */
    public static void logCourseClassification(String courseClassificationId) {
        // This is the only course event keyed on CourseClassificationID, and its argument is a
        // category ID rather than a course ID.
        EventBuilder.createWithoutContext("CourseClassification", "点击课程分类")
                .put("CourseClassificationID", courseClassificationId, "课程分类ID")
                .track();
    }

    /**
     * [课程]点击课程评价
     *
     * @param courseEvaluationClickId 课程ID
     */
    public static void logCourseEvaluationClick(String courseEvaluationClickId) {
        // This is the first half of the evaluation pair; logCourseEvaluationSuccess records the
        // completed evaluation under its own event key with the same course ID property.
        EventBuilder.createWithoutContext("CourseEvaluationClick", "点击课程评价")
                .put("CourselistDetailID", courseEvaluationClickId, "课程ID")
                .track();
    }

    /**
     * [课程]课程评价成功
     *
     * @param courselistDetailEvaluationSuccessId 课程ID
     */
    public static void logCourseEvaluationSuccess(String courselistDetailEvaluationSuccessId) {
        EventBuilder.createWithoutContext("CourseEvaluationSuccess", "课程评价成功")
                .put("CourselistDetailID", courselistDetailEvaluationSuccessId, "课程ID")
                .track();
    }

    /**
     * [课程]点击课程详情
     *
     * @param courseDetailClickId 课程ID
     */
    public static void logCourseDetailClick(String courseDetailClickId) {
        // This records the tap on a course, while logCourseDetailEnter records the arrival on the
        // detail page with its title and source.
        EventBuilder.createWithoutContext("CourselistDtailClick", "点击课程详情")
                .put("CourselistDetailID", courseDetailClickId, "课程ID")
                .track();
    }

    /**
     * 进入课程详情
     *
     * @param courseDetailId       课程ID
     * @param courseDetailTitle    课程标题
     * @param courselistDtailClick 来源
     */
    public static void logCourseDetailEnter(String courseDetailId, String courseDetailTitle, String courselistDtailClick) {
        // The properties are put in a different order from the parameters: the source, which is
        // the third argument, goes in before the title, which is the second. The source is stored
        // as given; its description lists home page, course list, purchased list and continue
        // learning, but nothing here checks the value.
        EventBuilder.createWithoutContext("CourselistDtailEnter", "进入课程详情")
                .put("CourselistDetailID", courseDetailId, "课程ID")
                .put("CourselistDtailResource", courselistDtailClick, "来源：首页、课程列表、已购课程列表、继续学习")
                .put("CourselistDetailTitle", courseDetailTitle, "课程标题")
                .track();
    }

    /**
     * [课程]点击课程购买
     *
     * @param courseDetailPurchasesClickId 课程ID
     */
    public static void logCoursePurchasesClick(String courseDetailPurchasesClickId) {
        // This pairs with logCoursePurchasesSuccess; comparing the two counts for a course ID
        // gives purchase attempts against completions.
        EventBuilder.createWithoutContext("CourselistDtailPurchasesClick", "点击课程购买")
                .put("CourselistDetailID", courseDetailPurchasesClickId, "课程ID")
                .track();
    }

    /**
     * [课程]课程购买成功
     *
     * @param courseDetailPurchasesSuccessId 课程ID
     */
    public static void logCoursePurchasesSuccess(String courseDetailPurchasesSuccessId) {
        EventBuilder.createWithoutContext("CourselistDtailPurchasesSuccess", "课程购买成功")
                .put("CourselistDetailID", courseDetailPurchasesSuccessId, "课程ID")
                .track();
    }

    /**
     * [课程]课程分享
     *
     * @param courseDetailShareId 课程ID
     */
    public static void logCourseShareNumber(String courseDetailShareId) {
        // Records one event per share action; the event key names a number, but no count is
        // passed, so totals come from counting events.
        EventBuilder.createWithoutContext("CourselistDtailShareNumber", "课程分享")
                .put("CourselistDetailID", courseDetailShareId, "课程ID")
                .track();
    }

    /**
     * Noop.
     */
    public static void noopCourseLivingEnter(String livingId, boolean courseLivingEnterType) {
    }

    /**
     * Noop.
     */
    public static void noopCourseLivingAppointment(String livingAppointmentId, boolean courseLivingEnterSource) {
    }

    /**
     * [直播]点击直播讨论
     * @param webcastDetailDiscussionClickId 直播ID
     */
    public static void logWebcastDiscussionClick(String webcastDetailDiscussionClickId) {
        // These live-session events sit in the course class and use the property name
        // webcastDetailID.
        EventBuilder.createWithoutContext("webcastDetailDiscussionClick", "点击直播讨论")
                .put("webcastDetailID", webcastDetailDiscussionClickId, "直播ID")
                .track();
    }

    /**
     * [直播]直播讨论已发送
     * @param webcastDetailIntroductionSentId 直播ID
     */
    public static void logWebcastIntroductionSent(String webcastDetailIntroductionSentId) {
        EventBuilder.createWithoutContext("webcastDetailIntroduction", "直播讨论已发送")
                .put("webcastDetailID", webcastDetailIntroductionSentId, "直播ID")
                .track();
    }

    /**
     * [直播]点击直播介绍
     * @param webcastDetailIntroductionClickId 直播ID
     */
    public static void logWebcastIntroductionClick(String webcastDetailIntroductionClickId) {
        EventBuilder.createWithoutContext("webcastDetailIntroduction", "点击直播介绍")
                .put("webcastDetailID", webcastDetailIntroductionClickId, "直播ID")
                .track();
    }

}
