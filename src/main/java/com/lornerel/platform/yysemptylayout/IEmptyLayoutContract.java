/*
 * Lets callers toggle an empty-state view without knowing the layout type.
 */
package com.lornerel.platform.yysemptylayout;

public interface IEmptyLayoutContract {

    void showEmptyView(boolean isShow);
}
