/*
 * A TextView that builds a rounded GradientDrawable background from XML attributes or from
 * setMagicText calls. The constructor reads the colors, radii and stroke into final fields, then
 * init picks what to draw. A nonzero fill color wins and gives a filled shape with no stroke.
 * Otherwise a nonzero stroke color gives an outlined shape. With neither, the background and
 * gravity are left as they are. The setMagicText overloads later replace the background with a new
 * drawable built only from their arguments, so they ignore the attribute fields.
 */
package com.lornerel.platform.magictextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

public class MagicTextViewWithDrawable extends AppCompatTextView {
    /**
     * A color of 0 (fully transparent) counts as unset in init, so it never produces a drawable.
     */
    private final int backgroundColor;
    private final int topLeftRadius;
    private final int topRightRadius;
    private final int bottomLeftRadius;
    private final int bottomRightRadius;
    /**
     * Uniform radius in pixels; any nonzero value overrides the four per-corner radii.
     */
    private final int corners;
    private final int strokeColor;
    private final int strokeWidth;

    public MagicTextViewWithDrawable(Context context) {
        this(context, null);
    }

    public MagicTextViewWithDrawable(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attribute values are read after super, so getContext() in dp2px already works for the
     * stroke-width default.
     */
    public MagicTextViewWithDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MagicTextViewWithDrawable, defStyleAttr, 0);
        backgroundColor = attributes.getColor(R.styleable.MagicTextViewWithDrawable_yys_text_background_solid_color, 0);
        topLeftRadius = attributes.getDimensionPixelOffset(R.styleable.MagicTextViewWithDrawable_yys_text_corners_topLeftRadius, 0);
        topRightRadius = attributes.getDimensionPixelOffset(R.styleable.MagicTextViewWithDrawable_yys_text_corners_topRightRadius, 0);
        bottomLeftRadius = attributes.getDimensionPixelOffset(R.styleable.MagicTextViewWithDrawable_yys_text_corners_bottomLeftRadius, 0);
        bottomRightRadius = attributes.getDimensionPixelOffset(R.styleable.MagicTextViewWithDrawable_yys_text_corners_bottomRightRadius, 0);
        corners = attributes.getDimensionPixelOffset(R.styleable.MagicTextViewWithDrawable_yys_text_corners, 0);

        strokeColor = attributes.getColor(R.styleable.MagicTextViewWithDrawable_yys_text_stroke_color, 0);
        // The default stroke width is 0.5 dp rounded to pixels, e.g. 1 px at density 2.0 and 2 px
        // at density 3.0.
        strokeWidth = attributes.getDimensionPixelOffset(R.styleable.MagicTextViewWithDrawable_yys_text_stroke_width, dp2px(0.5f));

        attributes.recycle();

        init();
    }

    /**
     * The fill branch is checked first, so a view with both a fill color and a stroke color never
     * gets the stroke.
     */
    private void init() {
        if (backgroundColor != 0) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(backgroundColor);

            if (corners != 0) {
                drawable.setCornerRadius(corners);
            } else {
                // GradientDrawable reads eight values as x/y radius pairs, clockwise from
                // top-left: top-left, top-right, bottom-right, bottom-left.
                float[] radii = new float[8];
                radii[0] = topLeftRadius;
                radii[1] = topLeftRadius;
                radii[2] = topRightRadius;
                radii[3] = topRightRadius;
                radii[4] = bottomRightRadius;
                radii[5] = bottomRightRadius;
                radii[6] = bottomLeftRadius;
                radii[7] = bottomLeftRadius;
                drawable.setCornerRadii(radii);
            }

            // Text is centered only when a drawable is applied.
            setGravity(Gravity.CENTER);
            setBackground(drawable);
        } else if (strokeColor != 0) {
            GradientDrawable drawable = new GradientDrawable();

            if (corners != 0) {
                drawable.setCornerRadius(corners);
            } else {
                float[] radii = new float[8];
                radii[0] = topLeftRadius;
                radii[1] = topLeftRadius;
                radii[2] = topRightRadius;
                radii[3] = topRightRadius;
                radii[4] = bottomRightRadius;
                radii[5] = bottomRightRadius;
                radii[6] = bottomLeftRadius;
                radii[7] = bottomLeftRadius;
                drawable.setCornerRadii(radii);
            }

            drawable.setStroke(strokeWidth, strokeColor);
            setGravity(Gravity.CENTER);
            setBackground(drawable);
        }

    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 0.5 dp at density 2.0 gives
     * 1.5, which becomes 1.
     */
    protected int dp2px(float dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }


    /**
     * 设置MagicTextView的内容和背景颜色，圆角通过drawable设置
     *
     * @param text            文字内容
     * @param bgColor         背景颜色
     * @param cornersInPixels 圆角大小，单位像素
     */
    public void setMagicText(String text, int bgColor, int cornersInPixels) {
        // Each call creates a fresh drawable, discarding any stroke or per-corner radii set from
        // XML; gravity is not changed.
        setText(text);

        GradientDrawable drawable = new GradientDrawable();
        // With a radius of 0 the corners stay square.
        if (cornersInPixels != 0.0) {
            drawable.setCornerRadius(cornersInPixels);
        }
        drawable.setColor(bgColor);
        setBackground(drawable);
    }

    /**
     * 设置文字内容，字体颜色，背景颜色，这种写法，圆角通过drawable设置
     *
     * @param text            文字内容
     * @param textColor       文字颜色
     * @param bgColor         背景颜色
     * @param cornersInPixels 圆角大小
     */
    public void setMagicText(String text, int textColor, int bgColor, int cornersInPixels) {
        setText(text);

        setTextColor(textColor);

        GradientDrawable drawable = new GradientDrawable();
        if (cornersInPixels != 0.0) {
            drawable.setCornerRadius(cornersInPixels);
        }
        drawable.setColor(bgColor);
        setBackground(drawable);
    }

    /**
     * 设置文字内容，字体颜色，背景颜色，这种写法，圆角通过drawable设置
     *
     * @param text              文字内容
     * @param textColor         文字颜色
     * @param strokeColor       边框颜色
     * @param bgColor           背景颜色
     * @param strokeWidthPixels 边框大小
     * @param cornersInPixels   圆角大小
     */
    public void setMagicText(String text, int textColor, int strokeColor, int bgColor, int strokeWidthPixels, int cornersInPixels) {
        setText(text);

        setTextColor(textColor);

        GradientDrawable drawable = new GradientDrawable();
        if (cornersInPixels != 0.0) {
            drawable.setCornerRadius(cornersInPixels);
        }
        drawable.setColor(bgColor);
        // A width of 0 falls back to the same 0.5 dp default as the XML attribute.
        drawable.setStroke(strokeWidthPixels == 0 ? dp2px(0.5f) : strokeWidthPixels, strokeColor);
        setBackground(drawable);
    }
}
