/*
 * Paints a flat placeholder block whose fill colour, corner radius and shape come from XML
 * attributes read once in the constructor. onDraw draws a circle or a rounded rectangle with the
 * shared paint. For any other shape value, it sets the view background to the fill colour instead.
 */
package com.zensavik.dia.common.widget.skeleton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.resource5.SkeletonResIds;

public class YSkeletonView extends View {

    // values of the skeleton_shape attribute
    private interface Shape {
        int RECTANGLE = 0;
        int ROUNDED_CORNER = 1;
        int CIRCLE = 2;
    }

    private int corners;
    private int solidColor;
    private int shape = Shape.RECTANGLE;

    private Paint paint;
    private RectF bounds;

    public YSkeletonView(Context context) {
        this(context, null);
    }

    public YSkeletonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YSkeletonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, SkeletonResIds.YSkeletonView, defStyleAttr, 0);
        corners = typedArray.getDimensionPixelOffset(SkeletonResIds.YSkeletonView_skeleton_corners, 0);
        // The fill defaults to opaque light grey when the attribute is absent. A shape value
        // outside the listed constants falls through to the background-colour branch in onDraw.
        solidColor = typedArray.getColor(SkeletonResIds.YSkeletonView_skeleton_solid_color, 0xFFEBEBEB);
        shape = typedArray.getInt(SkeletonResIds.YSkeletonView_skeleton_shape, Shape.RECTANGLE);
        // All needed values are copied into fields before the typed array is released.
        typedArray.recycle();

        paint = new Paint();
        paint.setColor(solidColor);
        paint.setAntiAlias(true);

        bounds = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (shape == Shape.CIRCLE) {
            // The radius is half the width, so a view taller than it is wide gets a circle that
            // touches only its left and right edges.
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 2f, paint);
            return;
        }

        if (shape == Shape.ROUNDED_CORNER) {
            // Both corner radii use the same pixel value, so the corners are circular arcs; a
            // radius of 0 gives square corners.
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), corners, corners, paint);
            return;
        }

        setBackgroundColor(solidColor);
    }
}
