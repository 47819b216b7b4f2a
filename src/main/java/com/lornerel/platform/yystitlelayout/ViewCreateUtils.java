/*
 * Static helpers create and pre-configure the views the title bars assemble, plus a dp-to-pixel
 * conversion based on the system display density. Each method builds a fresh view from its
 * arguments and returns it without attaching it to a parent. Some also set layout parameters,
 * which take effect once a caller adds the view.
 */
package com.lornerel.platform.yystitlelayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.view.ViewGroup;
import android.view.View;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 用于标题栏相关View的创建
 *
 */
public class ViewCreateUtils {
    /**
     * The private constructor keeps the class from being instantiated; every member is static.
     */
    private ViewCreateUtils() {
    }


    /**
     * 创建标题栏上的ImageButton
     *
     * @param context 上下文
     * @return
     */
    public static ImageButton createImageButton(Context context, Drawable returnBtnDrawable) {
        ImageButton imageButton = new ImageButton(context);
        // Removing the background leaves only the drawable, giving a borderless button.
        imageButton.setBackground(null);
        imageButton.setImageDrawable(returnBtnDrawable);
        return imageButton;
    }

    /**
     * 创建文字View
     *
     * @param context     上下文
     * @param text        文本
     * @param textColor   文本Color
     * @param textSize    文本size
     * @param textIsBoold 文本是否粗体
     * @return
     */
    public static TextView createTextView(Context context,
                                          String text,
                                          int textColor,
                                          int textSize,
                                          boolean textIsBoold
    ) {
        TextView titleTextView = new TextView(context);
        // Single line with an end ellipsis, so long text is cut off with "…" instead of wrapping.
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setTextColor(textColor);
        titleTextView.setMaxLines(1);
        titleTextView.setText(text);
        // Callers passing false keep the TextView's default typeface.
        if (textIsBoold) {
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // The int goes to setTextSize(float), which reads it as scaled pixels (sp).
        titleTextView.setTextSize(textSize);
        return titleTextView;
    }


    public static int dp2px(float dp) {
        // Rounds to the nearest pixel, e.g. at density 2.75, 16dp gives 44 + 0.5 → 44px; it uses
        // system metrics, not the Context's.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public static TextView createTextView(Context context, String text, int textColor, int textSize) {
        // Same as the five-argument form with bold turned off.
        return createTextView(context, text, textColor, textSize, false);
    }

    public static ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public static ImageView createImageView(Context context, ViewGroup.LayoutParams params) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(params);
        return imageView;
    }

    public static LinearLayout createLinearLayout(Context context, int orientation, ViewGroup.LayoutParams params) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(orientation);
        linearLayout.setLayoutParams(params);
        return linearLayout;
    }

    public static FrameLayout createFrameLayout(Context context, ViewGroup.LayoutParams params) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(params);
        return frameLayout;
    }

    public static View createDivider(Context context, int color, ViewGroup.LayoutParams params) {
        View divider = new View(context);
        divider.setBackgroundColor(color);
        divider.setLayoutParams(params);
        return divider;
    }

    /**
     * A borderless image button floating at the bottom end of a FrameLayout.
     */
    public static ImageView createFloatImageButton(Context context, int drawableRes) {
        // Built as an ImageButton but returned as an ImageView; its FrameLayout parameters anchor
        // it bottom-end, 15dp from the end edge and 60dp above the bottom, so it is placed there
        // only inside a FrameLayout.
        ImageButton button = new ImageButton(context);
        button.setBackground(null);
        button.setImageResource(drawableRes);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        params.setMarginEnd(dp2px(15));
        params.bottomMargin = dp2px(60);
        button.setLayoutParams(params);
        return button;
    }
}
