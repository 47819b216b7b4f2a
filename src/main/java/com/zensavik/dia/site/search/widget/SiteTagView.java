package com.zensavik.dia.site.search.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;
import com.zensavik.dia.common.utils.ScreenUtils;

import java.util.List;

/**
 * 站点特色标签：每个标签一个描边小块，放不下时换行
 */
public class SiteTagView extends FlexboxLayout {

    public SiteTagView(Context context) {
        this(context, null);
    }

    public SiteTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SiteTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setSiteTags(List<String> tags) {
        removeAllViews();
        if (tags == null) {
            return;
        }
        int padding = ScreenUtils.dp2px(getContext(), 4);
        for (String tag : tags) {
            TextView tagView = new TextView(getContext());
            tagView.setText(tag);
            tagView.setTextSize(10);
            tagView.setTextColor(0xFFED5824);
            tagView.setPadding(padding, 0, padding, 0);
            GradientDrawable background = new GradientDrawable();
            background.setCornerRadius(ScreenUtils.dp2px(getContext(), 2));
            background.setStroke(1, 0xFFED5824);
            tagView.setBackground(background);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, padding, padding, 0);
            addView(tagView, params);
        }
    }
}
