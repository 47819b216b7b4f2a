/*
 * A text view that carries tag styling values: a colour string, a text size, a background drawable
 * resource id and an index. Each value has a default and is replaced by its own setter. The
 * constructors pass straight through to the text view and keep the context.
 */
package com.zensavik.dia.common.widget.tagtextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.resource5.DrawableResIds;

public class TagTextView extends AppCompatTextView {

    private Context context;

    private int textSize = 10;
    private int index = 0;
    private int backgroundStyle = DrawableResIds.shape_corner_10dp_solid_ffeafbf4;
    /**
     * The colour is held as a string in #AARRGGBB form rather than as a colour int.
     */
    private String textColor = "#ff33be85";

    public TagTextView(Context context) {
        super(context);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public TagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public void setTagTextColor(String color) {
        textColor = color;
    }

    public void setTagTextSize(int size) {
        textSize = size;
    }

    public void setTagsBackgroundStyle(int style) {
        backgroundStyle = style;
    }

    public void setTagsIndex(int index) {
        this.index = index;
    }

}
