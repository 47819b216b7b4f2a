package com.zensavik.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class TextViewUtils {

    /**
     * Colours the characters from start (inclusive) to end (exclusive).
     */
    public static SpannableString getForegroundColorSpan(String text, int start, int end, int color) {
        SpannableString span = new SpannableString(text);
        if (start >= 0 && end <= text.length() && start < end) {
            span.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /**
     * Colours the part after the first startMark up to the end of the text.
     */
    public static SpannableString getForegroundColorSpan(String text, String startMark, String color) {
        int start = text.indexOf(startMark);
        return getForegroundColorSpan(text, start < 0 ? 0 : start + startMark.length(), text.length(), Color.parseColor(color));
    }

    /**
     * Colours the part between the first startMark and the endMark after it, e.g. the count in
     * "今天有3个访视" between "有" and "个".
     */
    public static SpannableString getForegroundColorSpan(String text, String startMark, String endMark, String color) {
        int start = text.indexOf(startMark);
        if (start < 0) {
            return new SpannableString(text);
        }
        start += startMark.length();
        int end = text.indexOf(endMark, start);
        return getForegroundColorSpan(text, start, end < 0 ? text.length() : end, Color.parseColor(color));
    }

    /**
     * Colours the characters from start to end and sets their size in pixels.
     */
    public static SpannableString getColorAndSizeSpan(String text, int start, int end, int color, int size) {
        SpannableString span = getForegroundColorSpan(text, start, end, color);
        if (start >= 0 && end <= text.length() && start < end) {
            span.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
