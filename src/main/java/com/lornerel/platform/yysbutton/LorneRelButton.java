/*
 * A TextView that paints a filled, rounded GradientDrawable behind itself when the fill-color
 * attribute is set. All work happens in the constructor: the attributes are read, recycled, and
 * then used to build the drawable once. There is no stroke and no setter to change it later.
 */
package com.lornerel.platform.yysbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class LorneRelButton extends AppCompatTextView {
    private final int backgroundColor;
    private final int topLeftRadius;
    private final int topRightRadius;
    private final int bottomLeftRadius;
    private final int bottomRightRadius;
    private final int corners;

    public LorneRelButton(Context context) {
        this(context, null);
    }

    public LorneRelButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Setting a nonzero uniform radius overrides the four per-corner attributes.
     */
    public LorneRelButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.LorneRelButton, defStyleAttr, 0);
        backgroundColor = attributes.getColor(R.styleable.LorneRelButton_yys_button_background_color, 0);
        topLeftRadius = attributes.getDimensionPixelOffset(R.styleable.LorneRelButton_yys_button_corners_topLeftRadius, 0);
        topRightRadius = attributes.getDimensionPixelOffset(R.styleable.LorneRelButton_yys_button_corners_topRightRadius, 0);
        bottomLeftRadius = attributes.getDimensionPixelOffset(R.styleable.LorneRelButton_yys_button_corners_bottomLeftRadius, 0);
        bottomRightRadius = attributes.getDimensionPixelOffset(R.styleable.LorneRelButton_yys_button_corners_bottomRightRadius, 0);
        corners = attributes.getDimensionPixelOffset(R.styleable.LorneRelButton_yys_button_corners, 0);
        attributes.recycle();


        // A fill color of 0 means no drawable is built, and the view keeps its inherited
        // background and gravity.
        if (backgroundColor != 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(backgroundColor);

            if (corners != 0) {
                drawable.setCornerRadius(corners);
            } else {
                // The values are x/y pairs, clockwise from top-left, in the order GradientDrawable
                // expects.
                float[] radii = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
                drawable.setCornerRadii(radii);
            }

            // Text is centered only when the custom background is applied.
            setGravity(Gravity.CENTER);
            setBackground(drawable);
        }
    }
}
