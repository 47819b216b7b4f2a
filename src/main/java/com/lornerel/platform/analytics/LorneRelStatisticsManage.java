/*
 * Holds analytics settings in one lazily created, process-wide instance: a server address, a user
 * ID, a log switch and a privacy-consent flag. Each setter stores one value and returns the same
 * instance, so calls can be chained before init. init, login and setTrack read that state and stop
 * early on missing input. init needs a non-null context and a non-empty server address. setTrack
 * needs a non-null event object, non-null properties and a non-empty event name.
 */
package com.lornerel.platform.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class LorneRelStatisticsManage {

    private String SA_SERVER_URL = "";
    private String userId = "";

    // DEBUG日志是否开启
    private boolean enableLog = false;
    private boolean isAgreePrivacy = false;

    private LorneRelStatisticsManage() {
    }

    /**
     * volatile lets the unlocked first null check in getInstance see an instance that another
     * thread has fully constructed.
     */
    private static volatile LorneRelStatisticsManage instance = null;

    public static LorneRelStatisticsManage getInstance() {
        // Double-checked locking: once the instance exists, the outer check skips the lock. The
        // inner check, made under the class lock, stops two racing threads from both constructing
        // one.
        if (instance == null) {
            synchronized (LorneRelStatisticsManage.class) {
                if (instance == null) {
                    instance = new LorneRelStatisticsManage();
                }
            }
        }
        return instance;
    }


    public void init(Context pContext) {
        if (pContext == null) {
            return;
        }

        // The server address starts empty, so init stops here unless setServerUrl was called first
        // with a non-empty value.
        if (TextUtils.isEmpty(SA_SERVER_URL)) {
            return;
        }


        //  判断隐私协议
        if (!isAgreePrivacy) {
            boolean isApplication = pContext instanceof Application;
        }
    }

    public void login() {
        if (!TextUtils.isEmpty(userId)) {
        }
    }

    public void logout() {
    }

    /**
     * 设置发送数据的服务地址
     *
     * @param pURL url
     * @return config
     */
    public LorneRelStatisticsManage setServerUrl(String pURL) {
        this.SA_SERVER_URL = pURL;
        return this;
    }

    /**
     * 设置用户ID
     *
     * @param pUserId 用户ID
     */
    public LorneRelStatisticsManage setLoginId(String pUserId) {
        this.userId = pUserId;
        return this;
    }

    /**
     * 设置是否能打印log日志
     *
     * @param pEnableLog enable log
     */
    public LorneRelStatisticsManage setDebugLog(boolean pEnableLog) {
        this.enableLog = pEnableLog;
        return this;
    }


    /**
     * 同意隐私政策
     *
     * @param pFlag true：允许  false 否定
     */
    public LorneRelStatisticsManage setAgreePrivacy(boolean pFlag) {
        this.isAgreePrivacy = pFlag;
        return this;
    }

    public void setTrack(IStatistics pStatistics) {
        if (pStatistics == null) {
            return;
        }
        JSONObject jsonObject = pStatistics.getTrackProperties();
        if (jsonObject == null) {
            return;
        }
        String eventName = pStatistics.getEventName();
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
    }
}
