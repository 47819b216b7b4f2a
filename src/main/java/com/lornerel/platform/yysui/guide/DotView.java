/*
 * Draws a single indicator dot: a grey circle when unselected, or an orange bar with fully rounded
 * ends filling the view when selected. setSelect stores the flag and requests a redraw, and onDraw
 * picks the shape and colour from it each time.
 */
package com.lornerel.platform.yysui.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DotView extends View {
    private final int unSelectColor = 0xFFE2E2E2;
    private final Paint bgPaint;
    private boolean isSelect;

    public DotView(Context context) {
        this(context, null);
    }

    public DotView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint = new Paint();
        bgPaint.setColor(unSelectColor);
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The radius is half the height, so in a wider view the grey circle stays centred and the
        // selected bar's corners are semicircles.
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        if (isSelect) {
            // The colour is set on each draw because one Paint serves both states.
            bgPaint.setColor(0xFFED5824);
            canvas.drawRoundRect(0, 0, getWidth(), getHeight(), y, y, bgPaint);
        } else {
            bgPaint.setColor(unSelectColor);
            canvas.drawCircle(x, y, y, bgPaint);
        }
    }

    public void setSelect(boolean select) {
        isSelect = select;
        invalidate();
    }
}
