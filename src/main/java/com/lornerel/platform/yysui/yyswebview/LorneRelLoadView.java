/*
 * Draws a thin orange bar along the top edge, whose length tracks a progress value out of 100.
 * setProgress caps the value and requests a redraw, and onDraw turns it into a fraction of the
 * view width.
 */
package com.lornerel.platform.yysui.yyswebview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LorneRelLoadView extends View {
    private final int totalProgress = 100;
    private int progress = 0;
    private final Paint paint;
    private final int progressHeight;


    public LorneRelLoadView(Context context) {
        this(context, null);
    }

    public LorneRelLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LorneRelLoadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        paint = new Paint();
        paint.setColor(0xFFED5824);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        progressHeight = dp2px();
    }

    private int dp2px() {
        // Converts a fixed 2dp using system display density: at density 2.75 this gives (int)(5.5
        // + 0.5) = 6px of bar height.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (2f * scale + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Nothing is drawn until layout has given the view a width.
        if (width == 0) {
            return;
        }
        int rightMargin = width;
        // The width is scaled by progress/100: a 1080px view at 40 gives 10.8 × 40 = 432px.
        float progressWidth = rightMargin / (float) totalProgress * progress;
        canvas.drawRect(0, 0, progressWidth, progressHeight, paint);
    }

    public void setProgress(int progress) {
        // Values above 100 are cut to 100, while values below zero are stored as given.
        this.progress = Math.min(progress, 100);
        invalidate();
    }
}
