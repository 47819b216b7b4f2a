/*
 * Builds the hot-articles section in code: a bold title with a leading icon, a thin grey divider,
 * and a vertical RecyclerView for the items. The list's contents come entirely from the
 * HotArticleAdapter passed to setAdapter. The constructor only sets up layout and spacing around
 * the list.
 */
package com.zensavik.dia.article.search.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource4.ResourceIds;

import com.zensavik.dia.common.utils.ScreenUtils;

import adapter.HotArticleAdapter;

public class HotArticleWidget extends LinearLayout {
    private int padding;
    private RecyclerView recyclerView;

    public HotArticleWidget(Context context) {
        this(context, null);
    }

    /**
     * Until this is called, the RecyclerView has no adapter and shows nothing.
     */
    public void setAdapter(HotArticleAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public HotArticleWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotArticleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        padding = ScreenUtils.dp2px(getContext(), 15f);
        // Horizontal padding on the container indents the title, the divider and the list by the
        // same amount.
        setPadding(padding, 0, padding, 0);

        TextView tvTitle = new TextView(getContext());
        tvTitle.setText("本月热门");
        tvTitle.setTextColor(0xff222222);
        tvTitle.setTextSize(15);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setPadding(0, padding, 0, padding);
        // The relative form puts the icon at the start of the text, so it sits on the right in
        // right-to-left layouts.
        tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), ResourceIds.article_search_hot), null, null, null);
        tvTitle.setCompoundDrawablePadding(ScreenUtils.dp2px(getContext(), 5f));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addView(tvTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        View line = new View(getContext());
        line.setBackgroundColor(0xffebebeb);
        // The divider height comes from a dp2px overload that takes no Context, unlike the other
        // calls in this class.
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils.dp2px(0.5f)));

        recyclerView = new RecyclerView(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin separates the first item from the divider.
        param.topMargin = padding;
        addView(recyclerView, param);

    }

}
