package com.lornerel.platform.yysui.yyswebview.callback;

public interface OnLorneRelWebViewScrollListener {
    void onScroll(int scrollX, int scrollY);
}
