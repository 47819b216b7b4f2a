/*
 * Draws a vertical column of index strings and reports the one touched. Sizes come from the screen
 * width scaled against a 750-unit design width. setIndexs replaces the list and triggers a new
 * measure and draw. onMeasure sizes the view to one row per entry. onTouchEvent maps a touch
 * height back to a row and passes that row's string to the listener.
 */
package com.zensavik.dia.common.widget.indexbarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zensavik.dia.common.utils.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class YYSIndexBar extends View {

    private String logTag = YYSIndexBar.class.getSimpleName();

    private OnSelectTextListener listener;

    private List<String> indexs = new ArrayList<>();

    private int screenWidth;
    private float itemWidth;
    private float itemHeight;

    private Paint paint;

    public YYSIndexBar(Context context) {
        this(context, null);
    }

    public YYSIndexBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YYSIndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // On a 1080-pixel-wide screen, itemWidth is 82*1080/750 = 118.08 and itemHeight is
        // 26*1080/750 = 37.44.
        itemWidth = 82 * screenWidth / 750f;
        itemHeight = 26 * screenWidth / 750f;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(22 * screenWidth / 750f);
        paint.setColor(0xFF222222);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < indexs.size(); i++) {
            String itemString = indexs.get(i);
            if (!TextUtils.isEmpty(itemString)) {
                Paint.FontMetrics fontMetrics = paint.getFontMetrics();
                // The baseline is the row centre plus half of |ascent + descent|, which centres
                // the glyphs in the row. An empty entry draws nothing but still keeps its row.
                canvas.drawText(itemString, getWidth() / 2f, itemHeight * i + itemHeight / 2f + Math.abs(fontMetrics.ascent + fontMetrics.descent) / 2, paint);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measure specs are ignored. With 10 entries and itemHeight 37.44, the height is (int)
        // 374.4 = 374.
        setMeasuredDimension((int) (itemWidth), (int) (itemHeight * indexs.size()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            if (event.getY() > 0) {
                if (event.getY() < indexs.size() * itemHeight) {
                    // With y = 80 and itemHeight 37.44, this gives row 2, and the bound check
                    // above keeps the index inside the list. The listener is called on every down
                    // and move event, even when the row has not changed.
                    int index = (int) (event.getY() / itemHeight);
                    if (listener != null) listener.onTextSelected(indexs.get(index));
                }
            }
        }
        // Consuming every event, including the down, keeps the following move events coming to
        // this view.
        return true;
    }

    public void setIndexs(List<String> items) {
        this.indexs.clear();
        if (!ListUtil.isEmpty(items)) indexs.addAll(items);
        // The measured height depends on the entry count, so a new layout is needed as well as a
        // redraw.
        requestLayout();
        invalidate();
    }

    public void setOnSelectTextListener(OnSelectTextListener listener) {
        this.listener = listener;
    }

    public interface OnSelectTextListener {
        void onTextSelected(String text);
    }
}
