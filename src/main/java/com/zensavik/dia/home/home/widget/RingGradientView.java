/*
 * Draws a ring with a sweep gradient, inset by a tenth of the view's size on each side, with a
 * stroke width of one twenty-fifth of the view's width. The ring bounds and the gradient centre
 * are recomputed in onSizeChanged and read in onDraw.
 */
package com.zensavik.dia.home.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class RingGradientView extends View {

    private Paint paint;
    private RectF ringBounds;
    private int width, height;
    private SweepGradient gradient;

    public RingGradientView(Context context) {
        super(context);
        init();
    }

    public RingGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringBounds = new RectF();
        int[] colors = {0xFFFF844B, 0xFFFF844B, 0xFFFF844C, 0xFFB33BF6, 0xFFFF844C, 0xFFFF844C};
        // width and height are still 0 here, so this gradient is centred at (0,0); onSizeChanged
        // replaces it with one centred on the view.
        gradient = new SweepGradient(width / 2, height / 2, colors, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制渐变色圆环
        paint.setShader(gradient);
        paint.setStyle(Paint.Style.STROKE);
        // Integer division: a view 500 px wide gets a 20 px stroke, and one narrower than 25 px
        // gets 0.
        paint.setStrokeWidth(width / 25);
        canvas.drawOval(ringBounds, paint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // For w=500 and h=300 the bounds are (50,30,450,270), so drawOval draws an ellipse unless
        // the view is square.
        ringBounds.set(w / 10, h / 10, w * 9 / 10, h * 9 / 10);
        gradient = new SweepGradient(width / 2, height / 2, new int[]{0xFFFF844B, 0xFFFF844B, 0xFFFF844C, 0xFFB33BF6, 0xFFFF844C, 0xFFFF844C}, null);
    }

}
