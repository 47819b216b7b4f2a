/*
 * Maps a gravity to a slide animation resource. Only exactly Gravity.BOTTOM gives slide in or
 * slide out, so any other value, even BOTTOM combined with other flags, returns -1.
 */
package com.zensavik.module.tool.organization.pickerView.utils;

import android.view.Gravity;

import com.zensavik.dia.R;

public class PickerViewAnimateUtil {
    private static final int INVALID = -1;
    public static int getAnimationResource(int gravity, boolean isInAnimation) {
        int resId = -1;
        switch (gravity) {
            case Gravity.BOTTOM:
                resId = isInAnimation ? R.anim.slide_in_bottom : R.anim.slide_out_bottom;
                break;
        }
        return resId;
    }
}
