/*
 * Static helpers the empty layout uses to build its image and text views, to convert dp to pixels,
 * and to check connectivity. The class has a private constructor, so it cannot be instantiated.
 */
package com.lornerel.platform.yysemptylayout;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class EmptyViewUtils {
    private EmptyViewUtils() {
    }

    public static ImageView createImageView(Context context, Drawable drawable, ViewGroup.LayoutParams layoutParams) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        imageView.setLayoutParams(layoutParams);
        return imageView;
    }

    /**
     * The int size goes to TextView.setTextSize, which reads it as sp.
     */
    public static TextView createTextView(Context context, String text, int textSize, int textColor, boolean isTextColorBold, ViewGroup.LayoutParams layoutParams) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextSize(textSize);
        textView.setTextColor(textColor);
        textView.setGravity(Gravity.CENTER);

        if (isTextColorBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }

        textView.setLayoutParams(layoutParams);

        return textView;
    }

    /**
     * Uses the system density, so it works without a Context. For example, 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28 px.
     */
    public static int dp2px(float dp) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Returns false for a null context, a missing ConnectivityManager or no active network;
     * otherwise it returns whether the active network is available.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    return networkInfo.isAvailable();
                }
            }
        }
        return false;
    }
}
