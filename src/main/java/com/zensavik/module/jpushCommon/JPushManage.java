/*
 * Static wrappers that forward straight to JPushInterface, so callers need no direct JPush import.
 */
package com.zensavik.module.jpushCommon;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * jpush的统一管理类，负责JPush的初始化及调试模式设置
 */

public class JPushManage {

    public static void init(Context context){
        JPushInterface.init(context);
    }

    public static void setDebugMode(boolean isDebug){
        JPushInterface.setDebugMode(isDebug);
    }


}
