package com.lornerel.platform.yysui.yyswebview.callback;

/**
 * Receives the value a JavaScript call returned.
 */
public interface OnLorneRelWebViewJsCallBack {
    void onJsCallBack(String result);
}
