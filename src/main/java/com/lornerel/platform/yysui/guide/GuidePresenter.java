/*
 * Keeps whether the guide should be shown under the first_show_guide preference. It reads as true
 * until setGuideShowState writes a value.
 */
package com.lornerel.platform.yysui.guide;

import storage.SpUtils;

public class GuidePresenter {

    public static boolean isShowGuide() {
        return SpUtils.getBoolean("first_show_guide", Boolean.TRUE).booleanValue();
    }

    public static void setGuideShowState(boolean show) {
        SpUtils.putBoolean("first_show_guide", show);
    }
}
