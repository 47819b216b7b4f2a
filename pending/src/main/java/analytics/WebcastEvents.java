/*
 * Records live-session analytics events with no Context. Each log method builds one event through
 * EventBuilder.createWithoutContext, puts the live ID under webcastDetailId along with any status,
 * title or source strings, then calls track().
 */
package analytics;

import app.analytics.EventBuilder;

/**
 * 直播相关统计
 */
public class WebcastEvents {

    /**
     * [直播]直播详情
     *
     * @param webcastDetailId 直播ID
     */
    public static void logWebcastDetail(String webcastDetailId, String webcastDetailTitle, String appointmentStatus) {
        // The status is whatever string the caller passes. Only logWebcastAppointment derives its
        // status, from a boolean.
        EventBuilder.createWithoutContext("webcastDetail", "直播详情")
                .put("webcastDetailId", webcastDetailId, "直播ID")
                .put("webcastDetailTitle", webcastDetailTitle, "直播标题")
                .put("appointmentStatus", appointmentStatus, "直播状态")
                .track();
    }

    /**
     * [直播]用户分享
     *
     * @param webcastDetailId 直播ID
     */
    public static void logWebcastShare(String webcastDetailId, String appointmentStatus) {
        // This sends the caller's current status string with each share.
        EventBuilder.createWithoutContext("webcastDetailShareNumber", "用户分享")
                .put("webcastDetailId", webcastDetailId, "直播ID")
                .put("appointmentStatus", appointmentStatus, "直播状态")
                .track();
    }

    /**
     * Noop.
     */
    public static void noopWebcastAppointment(String webcastDetailAppointmentId, boolean isAppointment) {
    }

    /**
     * Noop.
     */
    public static void noopWebcastEvent(String webcastEvent, String appointType, boolean appointEvent) {
    }

    /**
     * [直播]用户预约
     * @param courselistDetailAppointmentId 直播ID
     * @param isAppointment 预约状态
     */
    public static void logWebcastAppointment(String courselistDetailAppointmentId, boolean isAppointment) {
        // A true value is stored as 预约, meaning booked, and a false value as 取消预约, meaning booking
        // cancelled. One event key therefore covers both actions, and the appointmentStatus value
        // tells them apart.
        EventBuilder.createWithoutContext("webcastDetailAppointment", "用户预约")
                .put("webcastDetailId", courselistDetailAppointmentId, "直播ID")
                .put("appointmentStatus", isAppointment ? "预约" : "取消预约", "预约状态 预约或者取消预约")
                .track();
    }

    /**
     * [直播]直播进入
     * @param webcastEnterId 直播ID
     * @param activityEnterSource 直播详情入口来源
     */
    public static void logWebcastEnter(String webcastEnterId, String activityEnterSource) {
        // The entry source goes under webcastDetailSource, separate from appointmentStatus, and is
        // recorded as the caller passes it.
        EventBuilder.createWithoutContext("webcastEnter", "直播进入")
                .put("webcastDetailId", webcastEnterId, "直播ID")
                .put("webcastDetailSource", activityEnterSource, "直播详情入口来源")
                .track();
    }

}
