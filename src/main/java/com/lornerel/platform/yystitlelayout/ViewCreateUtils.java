package com.lornerel.platform.yystitlelayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * 用于标题栏相关View的创建
 *
 */
public class ViewCreateUtils {
    private ViewCreateUtils() {
    }


    /**
     * 创建标题栏上的ImageButton
     *
     * @param context 上下文
     * @return
     */
    public static ImageButton createImageButton(Context context, Drawable returnBtnDrawable) {
        // Creates a borderless icon button. Its size and click handling are left to the caller.
        ImageButton imageButton = new ImageButton(context);
        // Dropping the default background leaves only the drawable visible, without the platform
        // button frame.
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
        // Single line ending in an ellipsis, so long text is cut off rather than wrapped or made
        // taller.
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setTextColor(textColor);
        titleTextView.setMaxLines(1);
        titleTextView.setText(text);
        // Applied only when true; otherwise the default typeface stays.
        if (textIsBoold) {
            titleTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // TextView.setTextSize(float) reads this value as sp.
        titleTextView.setTextSize(textSize);
        return titleTextView;
    }


    /**
     * Reads system display metrics, not a Context. Adding 0.5 before truncating rounds to nearest:
     * 48dp at density 2.75 gives (int)(132 + 0.5) = 132 px, and 0.5dp at density 3 gives 2 px.
     */
    public static int dp2px(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


}
