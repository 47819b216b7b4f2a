/*
 * Builds a vertical section with a header row (a bold title at the start and an orange "查看全部" link
 * with a right arrow at the end) above a vertical RecyclerView on a rounded item background. The
 * constructor creates the whole view tree. bindData then supplies the list adapter, and the type
 * value chooses both the title text and the route the link opens: 1 means topics, any other value
 * means subjects. Calling bindData again replaces the adapter, the title and the link's click
 * listener.
 */
package com.zensavik.dia.article.home.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.utils.ScreenUtils;

import decoration.SpacingItemDecoration;

import app.ui.listener.DebouncedClickListener;

import resources.DrawableIds;

import app.resource4.ResourceIds;

import app.router3.RouterJumpUtils;

import topic.TopicAdapter;

public class TopicOrSubjectInArticleHomeWidget extends LinearLayout {
    private TextView titleView, moreView;
    private RecyclerView recyclerView;
    private int dividerSize;

    public TopicOrSubjectInArticleHomeWidget(Context context) {
        this(context, null);
    }

    public TopicOrSubjectInArticleHomeWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopicOrSubjectInArticleHomeWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        int padding = ScreenUtils.dp2px(getContext(), 15.0F);
        // 15 dp minus 4.5 dp, about 10.5 dp. It is used as the list's side and bottom margins, as
        // the title's bottom margin and as the link's bottom padding, so the list and both header
        // views leave the same gap.
        int leftPaddingForRecyclerView = padding - ScreenUtils.dp2px(getContext(), 4.5F);
        // 0.5 dp, passed with a 19.5 dp value to SpacingItemDecoration for the spacing between
        // list rows.
        dividerSize = ScreenUtils.dp2px(getContext(), 0.5F);
        FrameLayout rlTop = new FrameLayout(getContext());
        rlTop.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(rlTop);
        titleView = new TextView(getContext());
        titleView.setTextColor(0xFF222222);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = padding;
        titleParams.topMargin = padding;
        titleParams.bottomMargin = leftPaddingForRecyclerView;
        rlTop.addView(titleView, titleParams);
        moreView = new TextView(getContext());
        moreView.setTextColor(0xFFED5824);
        moreView.setTextSize(13);
        moreView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        moreView.setText("查看全部");
        moreView.setCompoundDrawablePadding(padding / 3);
        // Padding instead of margins lets the link's full 15 dp border respond to taps, while its
        // bottom edge matches the title's 10.5 dp bottom margin.
        moreView.setPadding(padding, padding, padding, leftPaddingForRecyclerView);
        moreView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), ResourceIds.arrow_right_ffed5824), null);
        // END with CENTER_VERTICAL pins the link to the trailing edge of the header, centred
        // against the taller title-plus-margins height.
        rlTop.addView(moreView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = leftPaddingForRecyclerView;
        params.rightMargin = leftPaddingForRecyclerView;
        params.bottomMargin = leftPaddingForRecyclerView;
        recyclerView.setLayoutParams(params);
        recyclerView.setBackground(ContextCompat.getDrawable(getContext(), DrawableIds.article_home_item_bg));
        recyclerView.addItemDecoration(new SpacingItemDecoration(dividerSize, ScreenUtils.dp2px(getContext(), 19.5F)));
        addView(recyclerView);
    }

    /**
     * The type reaches the adapter only when one is given; a null adapter is still set, which
     * empties the list. The click listener captures this call's type, so a later bindData with
     * another type also switches the route.
     */
    public void bindData(TopicAdapter adapter, int type) {
        if (adapter != null) {
            adapter.setType(type);
        }
        recyclerView.setAdapter(adapter);
        if (type == 1) {
            titleView.setText("热门话题");
        } else {
            titleView.setText("精选专题");
        }
        moreView.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View view) {
                RouterJumpUtils.openRoute(getContext(), type == 1 ? "md_article_topic" : "md_article_subject", "", "",
                        RouterJumpUtils.buildRouterJson("md_article_list", "", ""));
            }
        });

    }
}
