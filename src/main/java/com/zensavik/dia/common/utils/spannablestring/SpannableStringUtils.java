package com.zensavik.dia.common.utils.spannablestring;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Text with an image in front, or with part of it coloured.
 */
public class SpannableStringUtils {

    /**
     * The image takes the place of a leading space, so it is followed by a gap before the text.
     */
    public static SpannableString getImageStr(String text, Drawable drawable) {
        if (drawable == null) {
            return new SpannableString(text);
        }
        SpannableString spannableString = new SpannableString("  " + text);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        spannableString.setSpan(new CenterAlignImageSpan(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString getColorStr(String text, int start, int end, String color) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
