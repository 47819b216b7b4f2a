/*
 * Builds solid-colour GradientDrawable shapes: one with rounded corners and two with a fixed
 * intrinsic size for dividers.
 */
package com.zensavik.dia.common.utils;

import android.graphics.drawable.GradientDrawable;

public class GradientDrawableUtils {
    private GradientDrawableUtils() {
    }


    public static GradientDrawable createGradientDrawable(int colorRes, float radius) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        // setColor takes a packed ARGB colour, so colorRes must already be a resolved colour value
        // rather than a resource id.
        gradientDrawable.setColor(colorRes);
        gradientDrawable.setCornerRadius(radius);
        return gradientDrawable;
    }


    public static GradientDrawable createDividerGradientDrawable(int colorRes, int dividerHeight) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(colorRes);
        // The intrinsic width is 0 and the height is dividerHeight, so only the height is fixed.
        gradientDrawable.setSize(0, dividerHeight);
        return gradientDrawable;
    }


    public static GradientDrawable createDividerHorizontalGradientDrawable(int colorRes, int dividerWidth, int dividerHeight) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(colorRes);
        gradientDrawable.setSize(dividerWidth, dividerHeight);
        return gradientDrawable;
    }
}
