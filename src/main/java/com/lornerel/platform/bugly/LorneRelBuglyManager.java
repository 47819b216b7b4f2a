/*
 * Wraps the Bugly CrashReport SDK in static helpers that skip null or empty arguments. The three
 * init overloads lead into the five-argument form and pass empty strings for any omitted user or
 * device ID. That form uses plain initialisation when no device ID is given, and otherwise a
 * UserStrategy that carries the device ID. It then sets the user ID through setUserId, which
 * ignores empty IDs.
 */
package com.lornerel.platform.bugly;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

public class LorneRelBuglyManager {

    /**
     * 上传异常
     *
     * @param pThrowable 异常
     */
    public static void postCatchedException(Throwable pThrowable) {
        if (pThrowable != null) {
            CrashReport.postCatchedException(pThrowable);
        }
    }

    /**
     * 设置上传用户ID
     *
     * @param pContext 上下文
     * @param pUserID  用户ID
     */
    public static void setUserId(Context pContext, String pUserID) {
        if (!TextUtils.isEmpty(pUserID)) {
            CrashReport.setUserId(pContext, pUserID);
        }
    }

    /**
     * 设置设备ID
     *
     * @param pContext  上下文
     * @param pDeviceID 设备ID
     */
    public static void setDeviceID(Context pContext, String pDeviceID) {
        if (!TextUtils.isEmpty(pDeviceID)) {
            CrashReport.setDeviceId(pContext, pDeviceID);
        }
    }


    public static void init(Context pContext, String pAppID, boolean pIsDebugMode) {
        init(pContext, pAppID, "", "", pIsDebugMode);
    }

    public static void init(Context pContext, String pAppID, String pUserID, boolean pIsDebugMode) {
        init(pContext, pAppID, pUserID, "", pIsDebugMode);
    }

    public static void init(Context pContext, String pAppID, String pUserID, String pDeviceID, boolean pIsDebugMode) {
        if (TextUtils.isEmpty(pDeviceID)) {
            // Passes the application context rather than pContext itself, so pContext must be
            // non-null or this call throws.
            CrashReport.initCrashReport(pContext.getApplicationContext(), pAppID, pIsDebugMode);
        } else {
            // The strategy is built from pContext itself, while initialisation still receives the
            // application context.
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(pContext);
            strategy.setDeviceID(pDeviceID);
            CrashReport.initCrashReport(pContext.getApplicationContext(), pAppID, pIsDebugMode, strategy);
        }

        // 设定userID
        setUserId(pContext, pUserID);

    }
}
