/*
 * Draws a status dot made of two concentric filled circles with the same RGB: a translucent outer
 * circle and an opaque inner one. One anti-aliased fill Paint is reused, and its colour is changed
 * before each circle is drawn.
 */
package com.zensavik.dia.task.progress.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class TaskProgressStepDotWidget extends View{

    private Paint paint;
    private int outerColor = 0x4DED5824;
    private int innerColor = 0xFFED5824;

    public TaskProgressStepDotWidget(Context context) {
        this(context,null);
    }

    public TaskProgressStepDotWidget(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public TaskProgressStepDotWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The centre and radius both come from the width, so the dot assumes a square view; in a
        // taller view the extra height stays blank below it.
        float yuanX = getWidth() / 2.0f;
        float yuanR = getWidth() / 2.0f;

        paint.setColor(outerColor);
        // 2·r/2 equals r, so the outer circle fills the width: for a 32px view the radius is 16px
        // and the inner radius is 7px.
        canvas.drawCircle(yuanX, yuanX, 2.0f * yuanR / 2.0f, paint);
        // 内部小圆点，半径为外圆的7/16
        paint.setColor(innerColor);
        canvas.drawCircle(yuanX, yuanX, 7.0f * yuanR / 16.0f, paint);
    }
}
