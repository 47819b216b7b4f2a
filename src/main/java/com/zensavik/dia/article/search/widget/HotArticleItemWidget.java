/*
 * Builds one row of the hot-article list in code: a bold rank number on the left and a single-line
 * title that fills the rest of the width. setData copies the rank and title from an
 * ArticleListBean into the two text views.
 */
package com.zensavik.dia.article.search.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zensavik.dia.common.bean.article.ArticleListBean;
import com.zensavik.dia.common.utils.ScreenUtils;

public class HotArticleItemWidget extends LinearLayout {
    private int padding;
    private TextView tvRank;
    private TextView tvContent;

    public HotArticleItemWidget(Context context) {
        this(context, null);
    }

    /**
     * A null bean is ignored and the row keeps its previous text.
     */
    public void setData(ArticleListBean data) {
        if (data == null) {
            return;
        }
        // Concatenating with "" gives setText a string whatever type num has, so the rank is shown
        // as text.
        tvRank.setText("" + data.num);
        tvContent.setText(data.title);
    }

    public HotArticleItemWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HotArticleItemWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        padding = ScreenUtils.dp2px(getContext(), 15f);

        // Only bottom padding is set, which puts spacing between stacked rows and none above the
        // first.
        setPadding(0, 0, 0, padding);


        tvRank = new TextView(getContext());
        tvRank.setTextColor(0xffed5824);
        tvRank.setTextSize(15);
        tvRank.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addView(tvRank, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvContent = new TextView(getContext());
        tvContent.setTextColor(0xff222222);
        tvContent.setTextSize(15);
        tvContent.setMaxLines(1);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the title take the space left after the rank, ending with
        // an ellipsis when too long.
        LayoutParams param = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        param.leftMargin = ScreenUtils.dp2px(getContext(), 12.5f);
        addView(tvContent, param);
    }

}
