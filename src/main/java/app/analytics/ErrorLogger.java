/*
 * Reports a business error as a tracked statistics event whose property key is the error code.
 */
package app.analytics;

/**
 * android 业务错误日志埋点统计
 */
public class ErrorLogger {

    public static void report(String code, String message) {
        EventBuilder builder = EventBuilder.createWithoutContext("androidYYSBusinessErrorStatistics", "示例应用 android 业务错误日志埋点统计")
                .put(code, message, "");
        builder.track();
    }
}
