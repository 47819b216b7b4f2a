/*
 * A base for objects bridging web script calls to native code. It holds the Context and gives
 * empty onResume and onPause hooks that subclasses override to follow the activity lifecycle.
 */
package com.lornerel.platform.yysui.yyswebview;

import android.content.Context;

/**
 * js 和原生交互的基类
 * **/
public abstract class AbstractLorneRelJsToAndroid {
    public Context context;

    public AbstractLorneRelJsToAndroid(Context context) {
        this.context = context;
    }

    /**
     * activity resume时调用
     * **/
    public void onResume() {
    }

    /**
     * activity pause时调用
     * **/
    public void onPause() {
    }
}
